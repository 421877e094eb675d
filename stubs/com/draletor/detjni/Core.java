package com.draletor.detjni;

import java.io.ByteArrayInputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.UncheckedIOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;
import java.util.zip.ZipEntry;
import java.util.zip.ZipInputStream;
import java.util.zip.ZipOutputStream;

/**
 * Part of the detjni stand-in: DET's start (unpacking the resources archive, loading the settings
 * and the projects), the resources directory, the app info and TECZip.
 */
final class Core {
    static final String RESOURCES_ARCHIVE_FILENAME = "DETResources.zip";

    private static File sResourcesDir;

    private Core() {
    }

    /** Unpacks the resources archive in resourcesDir and loads the settings and projects anew. */
    static void initialize(String resourcesDir, String settingsDir, String projectsDir) {
        sResourcesDir = new File(resourcesDir);
        unzip(new File(sResourcesDir, RESOURCES_ARCHIVE_FILENAME), sResourcesDir);
        Settings.load(new File(settingsDir, Settings.SETTINGS_FILENAME));
        ProjectStore.load(new File(projectsDir));
    }

    static String resourcePath(String name) {
        return new File(sResourcesDir, name).getAbsolutePath();
    }

    private static void unzip(File archive, File dir) {
        try (ZipInputStream in = new ZipInputStream(new FileInputStream(archive))) {
            for (ZipEntry entry = in.getNextEntry(); entry != null; entry = in.getNextEntry()) {
                File file = new File(dir, entry.getName());
                if (entry.isDirectory()) {
                    file.mkdirs();
                } else {
                    file.getParentFile().mkdirs();
                    Files.copy(in, file.toPath(), StandardCopyOption.REPLACE_EXISTING);
                }
            }
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    /** TECAppInfo: what App.getInfo() passes. */
    static final class AppInfo {
        final String appVersion;
        final String buildDate;
        final String os;
        final String osVersion;
        final String device;

        AppInfo(String appVersion, String buildDate, String os, String osVersion, String device) {
            this.appVersion = appVersion;
            this.buildDate = buildDate;
            this.os = os;
            this.osVersion = osVersion;
            this.device = device;
        }

        String saveStateXml() {
            return "<?xml version=\"1.0\" encoding=\"UTF-8\"?>\n<AppInfo>\n"
                    + element("AppVersion", appVersion) + element("BuildDate", buildDate) + element("OS", os)
                    + element("OSVersion", osVersion) + element("Device", device) + "</AppInfo>\n";
        }

        private static String element(String name, String text) {
            String escaped = text.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;");
            return "  <" + name + ">" + escaped + "</" + name + ">\n";
        }
    }

    /** TECZip: a zip file being written; each add reports whether it succeeded. */
    static final class Zip {
        private ZipOutputStream mOut;

        Zip(String path) {
            try {
                mOut = new ZipOutputStream(new FileOutputStream(path));
            } catch (IOException e) {
                mOut = null;
            }
        }

        boolean addFileContents(String content, String entryName) {
            return add(entryName, new ByteArrayInputStream(content.getBytes(StandardCharsets.UTF_8)));
        }

        /** Adds the file under folder ("" for the root). */
        boolean addFile(String sourcePath, String folder) {
            File file = new File(sourcePath);
            try (InputStream in = new FileInputStream(file)) {
                return add(entryName(folder, file.getName()), in);
            } catch (IOException e) {
                return false;
            }
        }

        /** Adds the files under sourceDir, and below, under folder. */
        boolean addDirectory(String sourceDir, String folder) {
            File[] children = new File(sourceDir).listFiles();
            if (children == null) {
                return false;
            }
            boolean success = true;
            for (File child : children) {
                success &= child.isDirectory()
                        ? addDirectory(child.getPath(), entryName(folder, child.getName()))
                        : addFile(child.getPath(), folder);
            }
            return success;
        }

        boolean close() {
            if (mOut == null) {
                return false;
            }
            try {
                mOut.close();
                return true;
            } catch (IOException e) {
                return false;
            } finally {
                mOut = null;
            }
        }

        private boolean add(String entryName, InputStream in) {
            if (mOut == null) {
                return false;
            }
            try {
                mOut.putNextEntry(new ZipEntry(entryName));
                in.transferTo(mOut);
                mOut.closeEntry();
                return true;
            } catch (IOException e) {
                return false;
            }
        }

        private static String entryName(String folder, String name) {
            return folder.isEmpty() ? name : folder + "/" + name;
        }
    }
}
