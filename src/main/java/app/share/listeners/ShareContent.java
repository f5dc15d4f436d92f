/*
 * Plain mutable holder of five string fields describing one shared item.
 */
package app.share.listeners;

public final class ShareContent {
    public String category;
    public String imageUrl;
    public String name;
    public String text;
    public String url;
}
