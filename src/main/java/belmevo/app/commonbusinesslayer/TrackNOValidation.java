package belmevo.app.commonbusinesslayer;

import android.text.TextUtils;

import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Locale;
import java.util.Set;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * The rules of a tracking number: 5 to 50 letters and digits, upper case, with at least one digit.
 */
public final class TrackNOValidation {
    public static final int MIN_LENGTH = 5;
    public static final int MAX_LENGTH = 50;
    private static final Pattern CANDIDATE = Pattern.compile("[A-Za-z0-9]{" + MIN_LENGTH + ",}");

    private TrackNOValidation() {
    }

    /**
     * The text as a number: upper case, without spaces, dashes or other separators; "" when that is not a tracking
     * number (the length and digit rule of extractTrackNos).
     */
    public static String normalizedTrackNO(String text) {
        String no = text == null ? "" : text.replaceAll("[^A-Za-z0-9]", "").toUpperCase(Locale.ENGLISH);
        return no.length() >= MIN_LENGTH && no.length() <= MAX_LENGTH && no.matches(".*[0-9].*") ? no : "";
    }

    /** The numbers found in any text, upper case, each once, in order. */
    public static List<String> extractTrackNos(String text) {
        Set<String> found = new LinkedHashSet<>();
        if (text != null) {
            Matcher m = CANDIDATE.matcher(text);
            while (m.find()) {
                String no = m.group().toUpperCase(Locale.ENGLISH);
                if (no.length() <= MAX_LENGTH && no.matches(".*[0-9].*")) {
                    found.add(no);
                }
            }
        }
        return new ArrayList<>(found);
    }

    /** The numbers found in the text, one a line; empty when there are none. */
    public static String filter(String text) {
        return TextUtils.join("\n", extractTrackNos(text));
    }

    /**
     * The numbers typed one a line (blank lines skipped, each number once).
     *
     * @throws InvalidInputException type 0 for a character other than a letter or digit, 1 for a number over
     *                               50 characters, 2 for one under 5
     */
    public static ArrayList<String> parse(String text) throws InvalidInputException {
        Set<String> numbers = new LinkedHashSet<>();
        if (text != null) {
            for (String line : text.split("\n")) {
                String no = line.trim().toUpperCase(Locale.ENGLISH);
                if (no.isEmpty()) {
                    continue;
                }
                if (!no.matches("[A-Z0-9]+")) {
                    throw new InvalidInputException(0);
                }
                if (no.length() > MAX_LENGTH) {
                    throw new InvalidInputException(1);
                }
                if (no.length() < MIN_LENGTH) {
                    throw new InvalidInputException(2);
                }
                numbers.add(no);
            }
        }
        return new ArrayList<>(numbers);
    }

    public static class InvalidInputException extends Exception {
        private final int type;

        public InvalidInputException(int type) {
            super("invalid tracking number input, type " + type);
            this.type = type;
        }

        public int getType() {
            return type;
        }
    }
}
