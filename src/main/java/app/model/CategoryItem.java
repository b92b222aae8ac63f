package app.model;

/**
 * One category of the content server: its name, its "new" flag ("1" shows the label) and the JSON
 * text of its images, an array of objects with a "url".
 */
public class CategoryItem {
    public String name;
    public String newFlag;
    public String images;
}
