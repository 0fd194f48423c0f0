/*
 * Holds a single string value behind a getter and setter.
 */
package soldazo.apps.beststatusdesigner;

public class Item2 {
    private String valeur;

    public String getValeur() {
        return valeur;
    }

    public void setValeur(String nom) {
        this.valeur = nom;
    }
}
