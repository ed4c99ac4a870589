package app.packet;

/**
 * The names of the status effects a hit can bring, by effect number; 0 is none.
 */
public final class StatusNames {
    /**
     * Valid effect numbers are 0 to 6.
     */
    public static String[] names = {"", "Choáng", "Trúng độc", "Lóa mắt", "Đóng băng", "Hóa đá", "Suy yếu"};
}
