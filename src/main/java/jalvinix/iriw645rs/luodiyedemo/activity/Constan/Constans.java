/*
 * Holds the portal address that the activity loads and checks links against.
 */
package jalvinix.iriw645rs.luodiyedemo.activity.Constan;

public class Constans {

    public static String URL= "https://portal.example/";
}
