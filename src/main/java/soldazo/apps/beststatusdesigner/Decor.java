package soldazo.apps.beststatusdesigner;

/**
 * One decor of a category: the asset names of its top, bottom, left and right parts.
 */
public class Decor {
    private String haut;
    private String bas;
    private String gauche;
    private String droite;

    public String getHaut() {
        return haut;
    }

    public void setHaut(String haut) {
        this.haut = haut;
    }

    public String getBas() {
        return bas;
    }

    public void setBas(String bas) {
        this.bas = bas;
    }

    public String getGauche() {
        return gauche;
    }

    public void setGauche(String gauche) {
        this.gauche = gauche;
    }

    public String getDroite() {
        return droite;
    }

    public void setDroite(String droite) {
        this.droite = droite;
    }
}
