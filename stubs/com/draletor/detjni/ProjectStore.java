package com.draletor.detjni;

import com.draletor.lib.det.types.ValidationResult;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStreamWriter;
import java.io.Reader;
import java.io.UncheckedIOException;
import java.io.Writer;
import java.lang.reflect.Array;
import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Properties;
import java.util.TreeSet;

/**
 * Part of the detjni stand-in: the project manager. Every saved project is one folder under the
 * projects directory, named by the project id, holding project.properties and a tests folder with
 * one <test id>.properties per saved test (plain text, one field per line). DET.initialize calls
 * load(), which reads them all; from then on there is one live Project per id, and every handle
 * names that object.
 */
final class ProjectStore {
    static final String PROJECT_FILENAME = "project.properties";
    static final String TESTS_DIRNAME = "tests";
    static final String TEST_EXTENSION = ".properties";
    static final String EXPORT_EXTENSION = ".xml";

    private static File sDir;
    /** The saved projects by id. */
    static final Map<String, Project> sProjects = new LinkedHashMap<>();

    private ProjectStore() {
    }

    /** Forgets the projects in memory and reads those saved under dir. */
    static void load(File dir) {
        sDir = dir;
        sProjects.clear();
        File[] folders = dir.listFiles();
        if (folders == null) {
            return;
        }
        for (File folder : folders) {
            File file = new File(folder, PROJECT_FILENAME);
            if (!file.isFile()) {
                continue;
            }
            Project project = new Project();
            fromProperties(project, read(file));
            project.savedId = project.id;
            File[] testFiles = new File(folder, TESTS_DIRNAME).listFiles();
            if (testFiles != null) {
                for (File testFile : testFiles) {
                    Test test = new Test(project);
                    fromProperties(test, read(testFile));
                    test.savedId = test.id;
                    project.tests.put(test.id, test);
                }
            }
            sProjects.put(project.id, project);
        }
    }

    static File dir(String projectId) {
        return new File(sDir, projectId);
    }

    static Project get(String projectId) {
        return sProjects.get(projectId);
    }

    /** EMPTY for a blank name, INVALID for one that cannot name a file, else VALID. */
    static ValidationResult validateName(String name) {
        if (name.trim().isEmpty()) {
            return ValidationResult.VALIDATIONRESULT_EMPTY;
        }
        if (name.equals(".") || name.equals("..")) {
            return ValidationResult.VALIDATIONRESULT_INVALID;
        }
        for (char c : name.toCharArray()) {
            if (c < ' ' || "/\\:*?\"<>|".indexOf(c) >= 0) {
                return ValidationResult.VALIDATIONRESULT_INVALID;
            }
        }
        return ValidationResult.VALIDATIONRESULT_VALID;
    }

    /** Checks a name against the ids taken; the current id of the item itself is free. */
    static ValidationResult validateId(String id, String currentId, Iterable<String> takenIds) {
        ValidationResult result = validateName(id);
        if (result == ValidationResult.VALIDATIONRESULT_VALID && !id.equals(currentId)) {
            for (String taken : takenIds) {
                if (taken.equals(id)) {
                    return ValidationResult.VALIDATIONRESULT_DUPLICATE;
                }
            }
        }
        return result;
    }

    /** Copies a saved project with its tests, run data included, under a new id. */
    static void duplicate(String srcId, String dstId) {
        Project src = sProjects.get(srcId);
        if (src == null) {
            return;
        }
        Project copy = new Project();
        fromProperties(copy, toProperties(src));
        copy.id = dstId;
        copy.createTimestamp = now();
        copy.save();
        for (Test test : src.tests.values()) {
            Test testCopy = new Test(copy);
            fromProperties(testCopy, toProperties(test));
            testCopy.save();
        }
    }

    static void delete(String projectId) {
        if (sProjects.remove(projectId) != null) {
            deleteTree(dir(projectId));
        }
    }

    /**
     * Writes the project with the chosen tests as XML into dir, as name + EXPORT_EXTENSION, and
     * returns the file's path; "" when the project is unknown or the file cannot be written.
     */
    static String export(String projectId, List<String> testIds, String name, File dir) {
        Project project = sProjects.get(projectId);
        if (project == null) {
            return "";
        }
        StringBuilder xml = new StringBuilder("<?xml version=\"1.0\" encoding=\"UTF-8\"?>\n<project>\n");
        appendFields(xml, toProperties(project), "  ");
        for (String testId : testIds) {
            Test test = project.tests.get(testId);
            if (test != null) {
                xml.append("  <test>\n");
                appendFields(xml, toProperties(test), "    ");
                xml.append("  </test>\n");
            }
        }
        xml.append("</project>\n");
        File file = new File(dir, name + EXPORT_EXTENSION);
        dir.mkdirs();
        try (Writer writer = new OutputStreamWriter(new FileOutputStream(file), StandardCharsets.UTF_8)) {
            writer.write(xml.toString());
        } catch (IOException e) {
            return "";
        }
        return file.getAbsolutePath();
    }

    private static void appendFields(StringBuilder xml, Properties properties, String indent) {
        for (String key : new TreeSet<>(properties.stringPropertyNames())) {
            xml.append(indent).append('<').append(key).append('>')
                    .append(escape(properties.getProperty(key)))
                    .append("</").append(key).append(">\n");
        }
    }

    private static String escape(String text) {
        return text.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;");
    }

    static int now() {
        return (int) (System.currentTimeMillis() / 1000);
    }

    static void deleteTree(File file) {
        File[] children = file.listFiles();
        if (children != null) {
            for (File child : children) {
                deleteTree(child);
            }
        }
        file.delete();
    }

    /**
     * The fields of item that are neither static nor transient, by name: strings as they are, enums
     * by constant name, arrays as comma-separated values. Null fields are left out.
     */
    static Properties toProperties(Object item) {
        Properties properties = new Properties();
        for (Field field : fields(item)) {
            try {
                Object value = field.get(item);
                if (value == null) {
                    continue;
                }
                if (value.getClass().isArray()) {
                    List<String> items = new ArrayList<>();
                    for (int i = 0; i < Array.getLength(value); i++) {
                        items.add(String.valueOf(Array.get(value, i)));
                    }
                    value = String.join(",", items);
                }
                properties.setProperty(field.getName(), String.valueOf(value));
            } catch (IllegalAccessException e) {
                throw new IllegalStateException(e);
            }
        }
        return properties;
    }

    /** Sets the fields of item named in properties; the others keep their values. */
    static void fromProperties(Object item, Properties properties) {
        for (Field field : fields(item)) {
            String text = properties.getProperty(field.getName());
            if (text == null) {
                continue;
            }
            try {
                Class<?> type = field.getType();
                if (type.isArray()) {
                    String[] items = text.isEmpty() ? new String[0] : text.split(",");
                    Object array = Array.newInstance(type.getComponentType(), items.length);
                    for (int i = 0; i < items.length; i++) {
                        Array.set(array, i, parse(type.getComponentType(), items[i]));
                    }
                    field.set(item, array);
                } else {
                    field.set(item, parse(type, text));
                }
            } catch (IllegalAccessException e) {
                throw new IllegalStateException(e);
            }
        }
    }

    @SuppressWarnings({"unchecked", "rawtypes"})
    private static Object parse(Class<?> type, String text) {
        if (type == String.class) {
            return text;
        } else if (type == int.class) {
            return Integer.parseInt(text);
        } else if (type == float.class) {
            return Float.parseFloat(text);
        } else if (type == double.class) {
            return Double.parseDouble(text);
        } else if (type.isEnum()) {
            return Enum.valueOf((Class<? extends Enum>) type, text);
        }
        throw new IllegalArgumentException("Cannot store " + type);
    }

    private static List<Field> fields(Object item) {
        List<Field> fields = new ArrayList<>();
        for (Field field : item.getClass().getDeclaredFields()) {
            if ((field.getModifiers() & (Modifier.STATIC | Modifier.TRANSIENT)) == 0) {
                field.setAccessible(true);
                fields.add(field);
            }
        }
        return fields;
    }

    static Properties read(File file) {
        Properties properties = new Properties();
        try (Reader reader = new InputStreamReader(new FileInputStream(file), StandardCharsets.UTF_8)) {
            properties.load(reader);
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
        return properties;
    }

    static void write(Object item, File file) {
        file.getParentFile().mkdirs();
        try (Writer writer = new OutputStreamWriter(new FileOutputStream(file), StandardCharsets.UTF_8)) {
            toProperties(item).store(writer, null);
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }
}
