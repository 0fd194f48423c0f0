/*
 * Reads a category XML stream with XmlPullParser into a list of Categorie objects, each holding
 * its Decor entries. Start tags create a new Categorie or Decor, and text events keep the latest
 * text in a field. End tags copy that text into the object most recently opened, so each value
 * must sit directly inside its own tag. The list lives in a field, so getCategories returns what
 * parsing built, and a second parse on one instance appends to the same list.
 */
package soldazo.apps.beststatusdesigner;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;
import org.xmlpull.v1.XmlPullParserFactory;

public class ChargerCategories {
    /**
     * Text of the most recent TEXT event, read by the next end tag that takes a value.
     */
    private String text;
    private Categorie categorie;
    private String currentItem;
    private String currenttitre;
    private Decor decor;
    private List<Categorie> categories = new ArrayList<>();

    public List<Categorie> getCategories() {
        return categories;
    }

    public List<Categorie> parse(InputStream is) {
        XmlPullParserFactory factory;
        try {
            factory = XmlPullParserFactory.newInstance();
            factory.setNamespaceAware(true);
            XmlPullParser parser = factory.newPullParser();
            // A null encoding lets the parser detect the encoding from the stream itself.
            parser.setInput(is, null);
            int eventType = parser.getEventType();
            while (eventType != XmlPullParser.END_DOCUMENT){
                // getName is null for text events, but it is only read in the tag cases.
                String tagname = parser.getName();
                switch (eventType) {
                    case XmlPullParser.START_TAG:
                        if (tagname.equalsIgnoreCase("categorie")) {
                            categorie = new Categorie();
                        } else if (tagname.equals("decor")) {
                            decor = new Decor();
                        }
                        break;
                    case XmlPullParser.TEXT:
                        text = parser.getText();
                        break;
                    case XmlPullParser.END_TAG:
                        if (tagname.equalsIgnoreCase("categorie")) {
                            // A category joins the list only at its closing tag, after its titles,
                            // path, image and decors have been set.
                            categories.add(categorie);
                        } else if (tagname.equalsIgnoreCase("titre_ar")) {
                            categorie.setTitre_ar(text);
                        } else if (tagname.equalsIgnoreCase("titre_en")) {
                            categorie.setTitre_en(text);
                        } else if (tagname.equalsIgnoreCase("path")) {
                            categorie.setPath(text);
                        } else if (tagname.equalsIgnoreCase("image")) {
                            categorie.setImg(text);
                        } else if (tagname.equalsIgnoreCase("decor")) {
                            categorie.addDecor(decor);
                        } else if (tagname.equalsIgnoreCase("addHaut")) {
                            // Decor sides get .png appended, so <addHaut>top</addHaut> stores
                            // top.png.
                            decor.setHaut(text + ".png");
                        } else if (tagname.equalsIgnoreCase("addBas")) {
                            decor.setBas(text + ".png");
                        } else if (tagname.equalsIgnoreCase("addGauche")) {
                            decor.setGauche(text + ".png");
                        } else if (tagname.equalsIgnoreCase("addDroite")) {
                            decor.setDroite(text + ".png");
                        }
                        break;
                    default:
                        break;
                }
                eventType = parser.next();
            }
        } catch (XmlPullParserException e) {
            // On a parse or read error the trace is printed, and the categories completed so far
            // are returned.
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        }

        return categories;
    }
}
