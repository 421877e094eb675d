/*
 * Builds zip archives through a native object and extracts archives through a static call.
 * createInstance takes a file name and returns null when the native side yields address 0. Entries
 * are then added from in-memory text, single files or whole directories, each add reporting a
 * boolean result, and closeZipFile is a separate native call.
 */
package com.draletor.lib.teccommon;

import com.draletor.lib.DETNativeWrapperJNI;

public class TECZip {
  private transient long swigCPtr;
  private transient boolean swigCMemOwn;

  public TECZip(long cPtr, boolean cMemoryOwn) {
    swigCMemOwn = cMemoryOwn;
    swigCPtr = cPtr;
  }

  public static long getCPtr(TECZip obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }

  @SuppressWarnings("deprecation")
  protected void finalize() {
    delete();
  }

  public synchronized void delete() {
    if (swigCPtr != 0) {
      if (swigCMemOwn) {
        swigCMemOwn = false;
        DETNativeWrapperJNI.delete_teccommon_TECZip(swigCPtr);
      }
      swigCPtr = 0;
    }
  }

  /**
   * Static, so extraction needs no instance. The int result comes straight from the native side.
   */
  public static int unzipArchive(String filename, String dirname) {
    return DETNativeWrapperJNI.teccommon_TECZip_unzipArchive(filename, dirname);
  }

  public static TECZip createInstance(String filename) {
    long cPtr = DETNativeWrapperJNI.teccommon_TECZip_createInstance(filename);
    // Address 0 yields null, so callers must check before adding entries.
    return (cPtr == 0) ? null : new TECZip(cPtr, true);
  }

  public boolean addFileContents(String fileContent, String fileName) {
    // Passes the content as a string together with the name it is stored under, rather than a path
    // on disk.
    return DETNativeWrapperJNI.teccommon_TECZip_addFileContents(swigCPtr, this, fileContent, fileName);
  }

  public boolean addFile(String filePath, String dirName) {
    return DETNativeWrapperJNI.teccommon_TECZip_addFile(swigCPtr, this, filePath, dirName);
  }

  public boolean addDirectory(String dirPath, String dirName) {
    return DETNativeWrapperJNI.teccommon_TECZip_addDirectory(swigCPtr, this, dirPath, dirName);
  }

  public boolean closeZipFile() {
    return DETNativeWrapperJNI.teccommon_TECZip_closeZipFile(swigCPtr, this);
  }

}
