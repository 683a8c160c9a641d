/*
 * Plain note category holding only an id and a display name.
 */
package flc.ast.bean;

public class NoteClass {
    public int id;
    public String name;

    public NoteClass(int id, String name) {
        this.id = id;
        this.name = name;
    }
}
