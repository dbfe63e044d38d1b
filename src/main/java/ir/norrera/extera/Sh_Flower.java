/*
 * Holds one row's name and text, filled by DBAdapter.getAllItms.
 */
package ir.norrera.extera;

// one row of table flower
public class Sh_Flower {
    public String name;
    public String text;
}
