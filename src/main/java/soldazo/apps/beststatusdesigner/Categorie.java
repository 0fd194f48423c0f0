/*
 * Holds one category filled in by ChargerCategories: two titles, an image name, a path, and its
 * decors in the order they were added.
 */
package soldazo.apps.beststatusdesigner;

import java.util.ArrayList;
import java.util.List;

public class Categorie {
    private String titre_ar;
    private String titre_en;
    private String img;
    private String path;
    /**
     * Created with the object, so getDecors never returns null; it returns this same list, so
     * callers that change it change the category.
     */
    private List<Decor> decors = new ArrayList<Decor>();

    public String getTitre_ar() {
        return titre_ar;
    }

    public void setTitre_ar(String titre) {
        this.titre_ar = titre;
    }

    public String getTitre_en() {
        return titre_en;
    }

    public void setTitre_en(String titre) {
        this.titre_en = titre;
    }

    public String getImg() {
        return img;
    }

    public void setImg(String img) {
        this.img = img;
    }

    public String getPath() {
        return path;
    }

    public void setPath(String path) {
        this.path = path;
    }

    public void addDecor(Decor decor){
        decors.add(decor);
    }

    public List<Decor> getDecors() {
        return decors;
    }
}
