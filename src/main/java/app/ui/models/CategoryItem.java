package app.ui.models;

import java.io.File;

/**
 * One saved image of My Folder and whether it is marked for deletion.
 */
public class CategoryItem {
    public File file;
    public boolean selected;
}
