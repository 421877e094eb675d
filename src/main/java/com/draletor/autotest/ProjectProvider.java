package com.draletor.autotest;

import com.draletor.lib.det.DETProjectView;

/**
 * Provides access to the current DETProjectView, reporting whether one exists
 * and allowing a new one to be created.
 */

public interface ProjectProvider {
    /**
     * Reports whether getProject has a current project to return.
     */
    boolean hasProject();
    DETProjectView getProject();
    DETProjectView createProject();
}
