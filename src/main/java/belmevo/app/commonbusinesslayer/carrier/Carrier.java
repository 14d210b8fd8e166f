package belmevo.app.commonbusinesslayer.carrier;

/**
 * A carrier of the carrier table: its id, name and whether it is a group of carriers.
 */
public class Carrier {
    public final int id;
    public final String name;
    public final boolean group;

    public Carrier(int id, String name, boolean group) {
        this.id = id;
        this.name = name;
        this.group = group;
    }
}
