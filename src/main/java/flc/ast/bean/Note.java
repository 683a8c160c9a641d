/*
 * Mutable note record; NoteClass2Adapter treats an empty id as its add-note cell rather than a
 * real note.
 */
package flc.ast.bean;

public class Note {
    public String id, iconPath, title, content, date;
    public int flag;

    public Note(String id, String iconPath, String title, String content, String date, int flag) {
        this.id = id;
        this.iconPath = iconPath;
        this.title = title;
        this.content = content;
        this.date = date;
        this.flag = flag;
    }
}
