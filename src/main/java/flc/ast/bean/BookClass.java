/*
 * Book category with a name and an optional image path; iconRes is shown when iconPath is empty.
 */
package flc.ast.bean;

public class BookClass {
    public int id, iconRes;
    public String name, iconPath;

    public BookClass(int id, String name, String iconPath, int iconRes) {
        this.id = id;
        this.name = name;
        this.iconPath = iconPath;
        this.iconRes = iconRes;
    }
}
