/*
 * Base holding a name, used by country rows and section headers.
 */
package belmevo.app.ui.user.usercountry;

public class CountryItem {
    private String name;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }
}
