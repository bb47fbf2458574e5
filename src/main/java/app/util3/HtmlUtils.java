/*
 * Both HTML helpers go through Jsoup: adaptMediaSize parses a body fragment into a full document,
 * adds a viewport meta tag and rewrites media styles, and wrapWithDiv pads the content in a div
 * before handing it to adaptMediaSize. stripHtml parses and keeps only the text.
 */
package app.util3;

import org.jsoup.Jsoup;
import org.jsoup.nodes.Document;
import org.jsoup.nodes.Element;

/**
 * Prepares article HTML for the app's WebViews and its text for reading aloud.
 */
public final class HtmlUtils {

    /** Keeps pictures and players inside the screen width, scaled to their own proportions. */
    private static final String MEDIA_STYLE = "max-width:100%;height:auto;";

    private HtmlUtils() {
    }

    /**
     * Returns html as a full page that fits a phone screen: a device-width viewport, and every
     * img, video and iframe limited to the page width with its height scaled to match. null is
     * taken as no content.
     */
    public static String adaptMediaSize(String html) {
        // parseBodyFragment puts the fragment into the body of a new html/head/body skeleton, so
        // head() exists for the meta tag.
        Document document = Jsoup.parseBodyFragment(html == null ? "" : html);
        document.head().appendElement("meta")
                .attr("name", "viewport")
                .attr("content", "width=device-width,initial-scale=1.0,user-scalable=no");
        for (Element media : document.select("img, video, iframe")) {
            media.removeAttr("width").removeAttr("height");
            // The old style comes first and the media rule after it, so the rule wins:
            // "width:600px" becomes "width:600px;max-width:100%;height:auto;".
            media.attr("style", media.attr("style") + ";" + MEDIA_STYLE);
        }
        return document.outerHtml();
    }

    /** The text of html without its tags, as read aloud; null gives "". */
    public static String stripHtml(String html) {
        // Jsoup's text() joins the text nodes and collapses runs of whitespace into single spaces.
        return html == null ? "" : Jsoup.parse(html).text();
    }

    /**
     * adaptMediaSize(html) with the content inside a div padded by verticalPadding and
     * horizontalPadding CSS pixels, so the text keeps off the screen edges.
     */
    public static String wrapWithDiv(String html, int verticalPadding, int horizontalPadding) {
        String div = "<div style=\"padding:" + verticalPadding + "px " + horizontalPadding + "px;\">"
                + (html == null ? "" : html) + "</div>";
        return adaptMediaSize(div);
    }
}
