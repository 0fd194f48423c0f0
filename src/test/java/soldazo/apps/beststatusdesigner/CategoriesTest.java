/*
 * Feeds hand-written XML to ChargerCategories and checks the categories and decors it returns. It
 * also checks what comes back when a document breaks off in the middle of a category.
 */
package soldazo.apps.beststatusdesigner;

import static org.junit.Assert.assertEquals;

import java.io.ByteArrayInputStream;
import java.nio.charset.StandardCharsets;
import java.util.List;

import org.junit.Test;

/** Reading categories and their decors from XML. */
public class CategoriesTest extends AppTest {

    static List<Categorie> parse(String xml) {
        // The text is encoded as UTF-8 bytes so that the Arabic title survives the trip into the
        // parser.
        return new ChargerCategories().parse(new ByteArrayInputStream(xml.getBytes(StandardCharsets.UTF_8)));
    }

    static String decor(String n) {
        // Each part is its letter followed by n, so decor("2") yields h2, b2, g2 and d2. The
        // assertions expect the parser to add ".png" to every part.
        return "<decor><addHaut>h" + n + "</addHaut><addBas>b" + n + "</addBas><addGauche>g" + n
                + "</addGauche><addDroite>d" + n + "</addDroite></decor>\n";
    }

    @Test
    public void parseReadsEachCategoryWithAllItsDecors() {
        // The second category is written with a capital C and has no path or image, yet the test
        // expects it to be read as a category all the same.
        List<Categorie> categories = parse("<categories>\n<categorie>\n<titre_ar>زهور</titre_ar>"
                + "<titre_en>Flowers</titre_en><path>images/Flowers/</path><image>flowers</image>\n"
                + decor("1") + decor("2") + "</categorie>\n<Categorie><titre_en>Love</titre_en>"
                + decor("3") + "</Categorie>\n</categories>");
        assertEquals(2, categories.size());
        Categorie flowers = categories.get(0);
        assertEquals("زهور", flowers.getTitre_ar());
        assertEquals("Flowers", flowers.getTitre_en());
        assertEquals("images/Flowers/", flowers.getPath());
        assertEquals("flowers", flowers.getImg());
        assertEquals(2, flowers.getDecors().size());
        Decor second = flowers.getDecors().get(1);
        assertEquals("h2.png", second.getHaut());
        assertEquals("b2.png", second.getBas());
        assertEquals("g2.png", second.getGauche());
        assertEquals("d2.png", second.getDroite());
        assertEquals("Love", categories.get(1).getTitre_en());
        assertEquals("h3.png", categories.get(1).getDecors().get(0).getHaut());
    }

    @Test
    public void aBrokenDocumentKeepsTheCategoriesReadBeforeTheFault() {
        // The second category is never closed. The test expects only the completed first one to
        // come back, not an empty list or an exception.
        List<Categorie> categories = parse("<categories><categorie><titre_en>Love</titre_en></categorie>"
                + "<categorie><titre_en>Sports</titre_en>");
        assertEquals(1, categories.size());
        assertEquals("Love", categories.get(0).getTitre_en());
    }
}
