package belmevo.app.index;

/**
 * One key of a text file; the file is the one named by the @ResourceFile of the key's class (see
 * TrackDimensRegistry). Key forms:
 * <ul>
 * <li>"__group_name": a text in a group; "__name" or a bare "name": a text at the top of the file;</li>
 * <li>"_field": a column of the file's table, read per row id with {@link #get(Object)}.</li>
 * </ul>
 * Fallbacks: a text the file lacks is returned as its key; a cell the table lacks is returned as its row id.
 * The other accessors are the names the callers use for the same two lookups.
 */
public class ResourceKeyBase {
    public final String key;

    public ResourceKeyBase(String key) {
        this.key = key;
    }

    public String getText() {
        String text = TrackDimensRegistry.of(getClass()).text(key);
        return text != null ? text : key;
    }

    /**
     * The cell of this column in row id.
     */
    public String get(Object id) {
        String row = String.valueOf(id);
        TrackDimens table = TrackDimensRegistry.of(getClass());
        return table.has(row, key) ? table.get(row, key) : row;
    }

    public String get() {
        return getText();
    }

    public String text() {
        return getText();
    }

    public String getValue() {
        return getText();
    }

    public String value() {
        return getText();
    }

    public String translate() {
        return getText();
    }

    public String resolve() {
        return getText();
    }

    public String localized() {
        return getText();
    }

    public String getText(Object id) {
        return get(id);
    }

    public String getTextFor(Object id) {
        return get(id);
    }

    public String getTextByKey(Object id) {
        return get(id);
    }

    public String lookup(Object id) {
        return get(id);
    }

    public String forKey(Object id) {
        return get(id);
    }

    public String textFor(Object id) {
        return get(id);
    }

    public String format(Object id) {
        return get(id);
    }

    public String of(Object id) {
        return get(id);
    }

    public String getMessage(Object id) {
        return get(id);
    }

    public String getCodeText(Object id) {
        return get(id);
    }

    public String getStatusText(Object id) {
        return get(id);
    }
}
