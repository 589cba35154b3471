package app.setup;

/**
 * Compares this app's version with the remote config's. Empty or unreadable remote values never
 * match and are never newer.
 */
public final class VersionChecker {
    public static final VersionChecker INSTANCE = new VersionChecker();

    private VersionChecker() {
    }

    /**
     * True only when remote is exactly this version, as with the disrupted version.
     */
    public final boolean matches(String current, String remote) {
        return remote != null && remote.length() != 0 && remote.equals(current);
    }

    /**
     * True when last is a higher dotted version: "1.3.5" is outdated by "1.3.10" and "1.4", not by
     * "1.3.5" or "1.3".
     */
    public final boolean isOutdated(String current, String last) {
        if (last == null || last.length() == 0) {
            return false;
        }
        String[] currentParts = current.split("\\.");
        String[] lastParts = last.split("\\.");
        try {
            for (int i = 0; i < Math.max(currentParts.length, lastParts.length); i++) {
                int currentPart = i < currentParts.length ? Integer.parseInt(currentParts[i]) : 0;
                int lastPart = i < lastParts.length ? Integer.parseInt(lastParts[i]) : 0;
                if (currentPart != lastPart) {
                    return lastPart > currentPart;
                }
            }
        } catch (NumberFormatException e) {
            return false;
        }
        return false;
    }
}
