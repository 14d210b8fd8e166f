package belmevo.app.index;

/**
 * Maps a language key to the code stored for it in a column of a language table; a key the table lacks
 * maps to itself.
 */
public class LanguageMapper {
    private final ResourceKeyBase column;

    public LanguageMapper(ResourceKeyBase column) {
        this.column = column;
    }

    public String map(String languageKey) {
        return column.get(languageKey);
    }
}
