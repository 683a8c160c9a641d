/*
 * Mutable record for a stored book; the home adapter treats an empty id as its add-item cell
 * rather than a real book.
 */
package flc.ast.bean;

import java.io.File;

public class Book {
    public String id, iconPath, title, date;
    public File file;
    public int classFlag;

    public Book(String id, String iconPath, String title, File file, String date, int classFlag) {
        this.id = id;
        this.iconPath = iconPath;
        this.title = title;
        this.file = file;
        this.date = date;
        this.classFlag = classFlag;
    }
}
