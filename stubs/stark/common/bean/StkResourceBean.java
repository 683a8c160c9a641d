// Stand-in for the maker's app framework (not served by any registry): online resource item.
package stark.common.bean;

public class StkResourceBean {
    private String id;
    private String name;
    private String desc;
    private String thumbnail_url;
    private String read_url;

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getDesc() {
        return desc;
    }

    public String getThumbnail_url() {
        return thumbnail_url;
    }

    public String getRead_url() {
        return read_url;
    }
}
