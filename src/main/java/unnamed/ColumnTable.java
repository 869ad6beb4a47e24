/*
 * Builds a jagged table of phoneme symbols once, during class initialization, by reading them from
 * the SyllabicAlphabet singleton. The COLUMNS field and getColumns both reach that same array. The
 * static block fills COLUMNS first and then constructs three NfaTransition objects for the h, s
 * and sh phonemes. All of this runs in the class initializer, so the first access to either member
 * pays for every getter call. An exception from any getter or constructor leaves the class failed
 * to initialize, and later uses then throw NoClassDefFoundError.
 */
package unnamed;

public final class ColumnTable {
    /**
     * The reference is final but the contents are not, so storing into a cell or replacing a row
     * changes what every later reader sees. Rows differ in length, so loop bounds must come from
     * each row's own length. For example, COLUMNS[0].length is 7 while COLUMNS[1].length is 8, so
     * looping over columns by row 0's length would skip every Final entry.
     */
    public static final PhonemeSymbol[][] COLUMNS;

    /**
     * Returns the shared array itself, so getColumns() == COLUMNS holds. If nothing touched the
     * class before, the first call triggers the initializer, and getColumns()[15][7] then yields
     * whatever getWFinal() returned at that moment.
     */
    public static final PhonemeSymbol[][] getColumns() {
        return COLUMNS;
    }

    static {
        // Sixteen rows, in getter-prefix order: Vowel, P, T, K, C, M, N, R, L, S, Sh, Y, Th, VF,
        // H, W. Within a row, the columns run Ecirc, I, O, A, Icirc, Ocirc, Acirc, Final, so
        // COLUMNS[9][3] is getSA(). Row 0 has only
        // the first seven columns and no Final entry, so COLUMNS[0][7] throws
        // ArrayIndexOutOfBoundsException. Check the row length before reading the Final column.
        // Adding a row or reordering one shifts every index that callers use. The getters run only
        // once, during class initialization, and the table keeps whatever they returned then.
        COLUMNS = new PhonemeSymbol[][]{{SyllabicAlphabet.INSTANCE.getVowelEcirc(), SyllabicAlphabet.INSTANCE.getVowelI(), SyllabicAlphabet.INSTANCE.getVowelO(), SyllabicAlphabet.INSTANCE.getVowelA(), SyllabicAlphabet.INSTANCE.getVowelIcirc(), SyllabicAlphabet.INSTANCE.getVowelOcirc(), SyllabicAlphabet.INSTANCE.getVowelAcirc()}, {SyllabicAlphabet.INSTANCE.getPEcirc(), SyllabicAlphabet.INSTANCE.getPI(), SyllabicAlphabet.INSTANCE
                .getPO(), SyllabicAlphabet.INSTANCE.getPA(), SyllabicAlphabet.INSTANCE.getPIcirc(), SyllabicAlphabet.INSTANCE.getPOcirc(), SyllabicAlphabet.INSTANCE.getPAcirc(), SyllabicAlphabet.INSTANCE.getPFinal()}, {SyllabicAlphabet.INSTANCE.getTEcirc(), SyllabicAlphabet.INSTANCE.getTI(), SyllabicAlphabet
                .INSTANCE.getTO(), SyllabicAlphabet.INSTANCE.getTA(), SyllabicAlphabet.INSTANCE.getTIcirc(), SyllabicAlphabet.INSTANCE.getTOcirc(), SyllabicAlphabet.INSTANCE.getTAcirc(), SyllabicAlphabet.INSTANCE.getTFinal()}, {SyllabicAlphabet.INSTANCE.getKEcirc(), SyllabicAlphabet.INSTANCE.getKI(), SyllabicAlphabet
                .INSTANCE.getKO(), SyllabicAlphabet.INSTANCE.getKA(), SyllabicAlphabet.INSTANCE.getKIcirc(), SyllabicAlphabet.INSTANCE.getKOcirc(), SyllabicAlphabet.INSTANCE.getKAcirc(), SyllabicAlphabet.INSTANCE.getKFinal()}, {SyllabicAlphabet.INSTANCE.getCEcirc(), SyllabicAlphabet.INSTANCE.getCI(), SyllabicAlphabet.INSTANCE.getCO(),
                SyllabicAlphabet.INSTANCE.getCA(), SyllabicAlphabet.INSTANCE.getCIcirc(), SyllabicAlphabet.INSTANCE.getCOcirc(), SyllabicAlphabet.INSTANCE.getCAcirc(), SyllabicAlphabet.INSTANCE.getCFinal()}, {SyllabicAlphabet.INSTANCE.getMEcirc(), SyllabicAlphabet.INSTANCE.getMI(), SyllabicAlphabet.INSTANCE.getMO(), SyllabicAlphabet.INSTANCE.getMA(), SyllabicAlphabet.INSTANCE.getMIcirc(), SyllabicAlphabet.INSTANCE.getMOcirc(), SyllabicAlphabet.INSTANCE.getMAcirc(), SyllabicAlphabet.INSTANCE.getMFinal()}, {SyllabicAlphabet.INSTANCE.getNEcirc(), SyllabicAlphabet.INSTANCE.getNI(), SyllabicAlphabet.INSTANCE.getNO(), SyllabicAlphabet.INSTANCE.getNA(),
                SyllabicAlphabet.INSTANCE.getNIcirc(), SyllabicAlphabet.INSTANCE.getNOcirc(), SyllabicAlphabet.INSTANCE.getNAcirc(), SyllabicAlphabet.INSTANCE.getNFinal()}, {SyllabicAlphabet.INSTANCE.getREcirc(), SyllabicAlphabet.INSTANCE.getRI(), SyllabicAlphabet.INSTANCE.getRO(), SyllabicAlphabet.INSTANCE.getRA(), SyllabicAlphabet.INSTANCE.getRIcirc(), SyllabicAlphabet.INSTANCE
                .getROcirc(), SyllabicAlphabet.INSTANCE.getRAcirc(), SyllabicAlphabet.INSTANCE.getRFinal()}, {SyllabicAlphabet.INSTANCE.getLEcirc(), SyllabicAlphabet.INSTANCE.getLI(), SyllabicAlphabet.INSTANCE.getLO(), SyllabicAlphabet.INSTANCE.getLA(), SyllabicAlphabet.INSTANCE.getLIcirc(), SyllabicAlphabet.INSTANCE.getLOcirc(), SyllabicAlphabet.INSTANCE.getLAcirc(), SyllabicAlphabet
                .INSTANCE.getLFinal()}, {SyllabicAlphabet.INSTANCE.getSEcirc(), SyllabicAlphabet.INSTANCE.getSI(), SyllabicAlphabet.INSTANCE.getSO(), SyllabicAlphabet.INSTANCE.getSA(), SyllabicAlphabet.INSTANCE.getSIcirc(), SyllabicAlphabet.INSTANCE.getSOcirc(), SyllabicAlphabet.INSTANCE.getSAcirc(), SyllabicAlphabet.INSTANCE.getSFinal()}, {SyllabicAlphabet.INSTANCE.getShEcirc(), SyllabicAlphabet.INSTANCE
                .getShI(), SyllabicAlphabet.INSTANCE.getShO(), SyllabicAlphabet.INSTANCE.getShA(), SyllabicAlphabet.INSTANCE.getShIcirc(), SyllabicAlphabet.INSTANCE.getShOcirc(), SyllabicAlphabet.INSTANCE.getShAcirc(), SyllabicAlphabet.INSTANCE.getShFinal()}, {SyllabicAlphabet.INSTANCE.getYEcirc(), SyllabicAlphabet.INSTANCE.getYI(), SyllabicAlphabet.INSTANCE.getYO(), SyllabicAlphabet
                .INSTANCE.getYA(), SyllabicAlphabet.INSTANCE.getYIcirc(), SyllabicAlphabet.INSTANCE.getYOcirc(), SyllabicAlphabet.INSTANCE.getYAcirc(), SyllabicAlphabet.INSTANCE.getYFinal()}, {SyllabicAlphabet.INSTANCE.getThEcirc(), SyllabicAlphabet.INSTANCE.getThI(), SyllabicAlphabet.INSTANCE.getThO(), SyllabicAlphabet.INSTANCE.getThA(), SyllabicAlphabet.INSTANCE.getThIcirc(), SyllabicAlphabet
                .INSTANCE.getThOcirc(), SyllabicAlphabet.INSTANCE.getThAcirc(), SyllabicAlphabet.INSTANCE.getThFinal()}, {SyllabicAlphabet.INSTANCE.getVFEcirc(), SyllabicAlphabet.INSTANCE.getVFI(), SyllabicAlphabet.INSTANCE.getVFO(), SyllabicAlphabet.INSTANCE.getVFA(), SyllabicAlphabet.INSTANCE.getVFIcirc(), SyllabicAlphabet.INSTANCE.getVFOcirc(), SyllabicAlphabet.INSTANCE.getVFAcirc(), SyllabicAlphabet.INSTANCE.getVFFinal()
                }, {SyllabicAlphabet.INSTANCE.getHEcirc(), SyllabicAlphabet.INSTANCE.getHI(), SyllabicAlphabet.INSTANCE.getHO(), SyllabicAlphabet.INSTANCE.getHA(), SyllabicAlphabet.INSTANCE.getHIcirc(), SyllabicAlphabet.INSTANCE.getHOcirc(), SyllabicAlphabet.INSTANCE.getHAcirc(), SyllabicAlphabet.INSTANCE.getHFinal()}, {SyllabicAlphabet.INSTANCE.getWEcirc(), SyllabicAlphabet.INSTANCE
                .getWI(), SyllabicAlphabet.INSTANCE.getWO(), SyllabicAlphabet.INSTANCE.getWA(), SyllabicAlphabet.INSTANCE.getWIcirc(), SyllabicAlphabet.INSTANCE.getWOcirc(), SyllabicAlphabet.INSTANCE.getWAcirc(), SyllabicAlphabet.INSTANCE.getWFinal()}};
        // These constructions run after COLUMNS is assigned, so a failure here still fails the
        // whole class initialization even though the table was already built. For h, the first two
        // arguments are the same phoneme, and the feature array also lists the voiceless velar
        // fricative.
        new NfaTransition(Phoneme.h_Voiceless_glottal_fricative, Phoneme.h_Voiceless_glottal_fricative, new Feature[]{Phoneme.h_Voiceless_glottal_fricative, Phoneme.x_voicelessVelarFricative}, null, 8, null);
        // Same shape as the h call, but the feature array holds only the s phoneme itself, so it
        // has one entry where the other two calls have two.
        new NfaTransition(Phoneme.s_Voiceless_alveolar_fricative, Phoneme.s_Voiceless_alveolar_fricative, new Feature[]{Phoneme.s_Voiceless_alveolar_fricative}, null, 8, null);
        // Here the feature array pairs sh with the voiced alveolar sibilant, and the trailing
        // null, 8, null arguments are the same as in the other two calls.
        new NfaTransition(Phoneme.sh_Voiceless_palato_alveolar_sibilant, Phoneme.sh_Voiceless_palato_alveolar_sibilant, new Feature[]{Phoneme.sh_Voiceless_palato_alveolar_sibilant, Phoneme.z_Voiced_alveolar_sibilant}, null, 8, null);
    }
}
