package unnamed;

public class Placeholders {

    /**
     * @param sb StringBuilder to append to
     * @param size Number of placeholders to create
     */
    public static void appendPlaceholders(StringBuilder sb, int size) {
        // Size 3 yields "?,?,?" with no trailing comma. A size of zero or less appends nothing.
        for (int i = 0; i < size; i++) {
            sb.append("?");

            if (i < (size - 1)) {
                sb.append(",");
            }
        }
    }

    /**
     * @return a new empty StringBuilder
     */
    public static StringBuilder newBuilder() {
        return new StringBuilder();
    }
}
