package unnamed;

public final class ColumnTable {
    /**
     * The array and its rows are mutable and shared. getColumns hands out this same array, so a
     * write through any caller is seen by every other caller.
     */
    public static final PhonemeSymbol[][] COLUMNS;

    /**
     * Returns the shared array itself, not a copy.
     */
    public static final PhonemeSymbol[][] getColumns() {
        return COLUMNS;
    }

    static {
        // Sixteen rows, in getter-prefix order: V, Plosive, Alveolar_Stop, Velar_Stop, Africate,
        // Nasal, Alveolar_Nasal, R, L, S, Sh, Y, Th, V$, H, W. Within a row, the columns run
        // Ecirc, i, o, a, Icirc, Ocirc, Acirc, Final, so COLUMNS[9][3] is getS_a(). Row 0 has only
        // the first seven columns and no Final entry, so COLUMNS[0][7] throws
        // ArrayIndexOutOfBoundsException. Check the row length before reading the Final column.
        // Adding a row or reordering one shifts every index that callers use. The getters run only
        // once, during class initialization, and the table keeps whatever they returned then.
        COLUMNS = new PhonemeSymbol[][]{{SyllabicAlphabet.INSTANCE.getV_Ecirc(), SyllabicAlphabet.INSTANCE.getV_i(), SyllabicAlphabet.INSTANCE.getV_o(), SyllabicAlphabet.INSTANCE.getV_a(), SyllabicAlphabet.INSTANCE.getV_Icirc(), SyllabicAlphabet.INSTANCE.getV_Ocirc(), SyllabicAlphabet.INSTANCE.getV_Acirc()}, {SyllabicAlphabet.INSTANCE.getPlosive_Ecirc(), SyllabicAlphabet.INSTANCE.getPlosive_i(), SyllabicAlphabet.INSTANCE
                .getPlosive_o(), SyllabicAlphabet.INSTANCE.getPlosive_a(), SyllabicAlphabet.INSTANCE.getPlosive_Icirc(), SyllabicAlphabet.INSTANCE.getPlosive_Ocirc(), SyllabicAlphabet.INSTANCE.getPlosive_Acirc(), SyllabicAlphabet.INSTANCE.getPlosive_Final()}, {SyllabicAlphabet.INSTANCE.getAlveolar_Stop_Ecirc(), SyllabicAlphabet.INSTANCE.getAlveolar_Stop_i(), SyllabicAlphabet
                .INSTANCE.getAlveolar_Stop_o(), SyllabicAlphabet.INSTANCE.getAlveolar_Stop_a(), SyllabicAlphabet.INSTANCE.getAlveolar_Stop_Icirc(), SyllabicAlphabet.INSTANCE.getAlveolar_Stop_Ocirc(), SyllabicAlphabet.INSTANCE.getAlveolar_Stop_Acirc(), SyllabicAlphabet.INSTANCE.getAlveolar_Stop_Final()}, {SyllabicAlphabet.INSTANCE.getVelar_Stop_Ecirc(), SyllabicAlphabet.INSTANCE.getVelar_Stop_i(), SyllabicAlphabet
                .INSTANCE.getVelar_Stop_o(), SyllabicAlphabet.INSTANCE.getVelar_Stop_a(), SyllabicAlphabet.INSTANCE.getVelar_Stop_Icirc(), SyllabicAlphabet.INSTANCE.getVelar_Stop_Ocirc(), SyllabicAlphabet.INSTANCE.getVelar_Stop_Acirc(), SyllabicAlphabet.INSTANCE.getVelar_Stop_Final()}, {SyllabicAlphabet.INSTANCE.getAfricate_Ecirc(), SyllabicAlphabet.INSTANCE.getAfricate_i(), SyllabicAlphabet.INSTANCE.getAfricate_o(),
                SyllabicAlphabet.INSTANCE.getAfricate_a(), SyllabicAlphabet.INSTANCE.getAfricate_Icirc(), SyllabicAlphabet.INSTANCE.getAfricate_Ocirc(), SyllabicAlphabet.INSTANCE.getAfricate_Acirc(), SyllabicAlphabet.INSTANCE.getAfricate_Final()}, {SyllabicAlphabet.INSTANCE.getNasal_Ecirc(), SyllabicAlphabet.INSTANCE.getNasal_i(), SyllabicAlphabet.INSTANCE.getNasal_o(), SyllabicAlphabet.INSTANCE.getNasal_a
                (), SyllabicAlphabet.INSTANCE.getNasal_Icirc(), SyllabicAlphabet.INSTANCE.getNasal_Ocirc(), SyllabicAlphabet.INSTANCE.getNasal_Acirc(), SyllabicAlphabet.INSTANCE.getNasal_Final()}, {SyllabicAlphabet.INSTANCE.getAlveolar_Nasal_Ecirc(), SyllabicAlphabet.INSTANCE.getAlveolar_Nasal_i(), SyllabicAlphabet.INSTANCE.getAlveolar_Nasal_o(), SyllabicAlphabet.INSTANCE.getAlveolar_Nasal_a(),
                SyllabicAlphabet.INSTANCE.getAlveolar_Nasal_Icirc(), SyllabicAlphabet.INSTANCE.getAlveolar_Nasal_Ocirc(), SyllabicAlphabet.INSTANCE.getAlveolar_Nasal_Acirc(), SyllabicAlphabet.INSTANCE.getAlveolar_Nasal_Final()}, {SyllabicAlphabet.INSTANCE.getR_Ecirc(), SyllabicAlphabet.INSTANCE.getR_i(), SyllabicAlphabet.INSTANCE.getR_o(), SyllabicAlphabet.INSTANCE.getR_a(), SyllabicAlphabet.INSTANCE.getR_Icirc(), SyllabicAlphabet.INSTANCE
                .getR_Ocirc(), SyllabicAlphabet.INSTANCE.getR_Acirc(), SyllabicAlphabet.INSTANCE.getR_Final()}, {SyllabicAlphabet.INSTANCE.getL_Ecirc(), SyllabicAlphabet.INSTANCE.getL_i(), SyllabicAlphabet.INSTANCE.getL_o(), SyllabicAlphabet.INSTANCE.getL_a(), SyllabicAlphabet.INSTANCE.getL_Icirc(), SyllabicAlphabet.INSTANCE.getL_Ocirc(), SyllabicAlphabet.INSTANCE.getL_Acirc(), SyllabicAlphabet
                .INSTANCE.getL_Final()}, {SyllabicAlphabet.INSTANCE.getS_Ecirc(), SyllabicAlphabet.INSTANCE.getS_i(), SyllabicAlphabet.INSTANCE.getS_o(), SyllabicAlphabet.INSTANCE.getS_a(), SyllabicAlphabet.INSTANCE.getS_Icirc(), SyllabicAlphabet.INSTANCE.getS_Ocirc(), SyllabicAlphabet.INSTANCE.getS_Acirc(), SyllabicAlphabet.INSTANCE.getS_Final()}, {SyllabicAlphabet.INSTANCE.getSh_Ecirc(), SyllabicAlphabet.INSTANCE
                .getSh_i(), SyllabicAlphabet.INSTANCE.getSh_o(), SyllabicAlphabet.INSTANCE.getSh_a(), SyllabicAlphabet.INSTANCE.getSh_Icirc(), SyllabicAlphabet.INSTANCE.getSh_Ocirc(), SyllabicAlphabet.INSTANCE.getSh_Acirc(), SyllabicAlphabet.INSTANCE.getSh_Final()}, {SyllabicAlphabet.INSTANCE.getY_Ecirc(), SyllabicAlphabet.INSTANCE.getY_i(), SyllabicAlphabet.INSTANCE.getY_o(), SyllabicAlphabet
                .INSTANCE.getY_a(), SyllabicAlphabet.INSTANCE.getY_Icirc(), SyllabicAlphabet.INSTANCE.getY_Ocirc(), SyllabicAlphabet.INSTANCE.getY_Acirc(), SyllabicAlphabet.INSTANCE.getY_Final()}, {SyllabicAlphabet.INSTANCE.getTh_Ecirc(), SyllabicAlphabet.INSTANCE.getTh_i(), SyllabicAlphabet.INSTANCE.getTh_o(), SyllabicAlphabet.INSTANCE.getTh_a(), SyllabicAlphabet.INSTANCE.getTh_Icirc(), SyllabicAlphabet
                .INSTANCE.getTh_Ocirc(), SyllabicAlphabet.INSTANCE.getTh_Acirc(), SyllabicAlphabet.INSTANCE.getTh_Final()}, {SyllabicAlphabet.INSTANCE.getV$_Ecirc(), SyllabicAlphabet.INSTANCE.getV$_i(), SyllabicAlphabet.INSTANCE.getV$_o(), SyllabicAlphabet.INSTANCE.getV$_a(), SyllabicAlphabet.INSTANCE.getV$_Icirc(), SyllabicAlphabet.INSTANCE.getV$_Ocirc(), SyllabicAlphabet.INSTANCE.getV$_Acirc(), SyllabicAlphabet.INSTANCE.getV$_Final()
                }, {SyllabicAlphabet.INSTANCE.getH_Ecirc(), SyllabicAlphabet.INSTANCE.getH_i(), SyllabicAlphabet.INSTANCE.getH_o(), SyllabicAlphabet.INSTANCE.getH_a(), SyllabicAlphabet.INSTANCE.getH_Icirc(), SyllabicAlphabet.INSTANCE.getH_Ocirc(), SyllabicAlphabet.INSTANCE.getH_Acirc(), SyllabicAlphabet.INSTANCE.getH_Final()}, {SyllabicAlphabet.INSTANCE.getW_Ecirc(), SyllabicAlphabet.INSTANCE
                .getW_i(), SyllabicAlphabet.INSTANCE.getW_o(), SyllabicAlphabet.INSTANCE.getW_a(), SyllabicAlphabet.INSTANCE.getW_Icirc(), SyllabicAlphabet.INSTANCE.getW_Ocirc(), SyllabicAlphabet.INSTANCE.getW_Acirc(), SyllabicAlphabet.INSTANCE.getW_Final()}};
        // These constructors run during class initialization, after COLUMNS is assigned. If any of
        // them throws, ColumnTable fails to load with ExceptionInInitializerError, and every later
        // use of the class throws NoClassDefFoundError.
        new NfaTransition(Phoneme.h_Voiceless_glottal_fricative, Phoneme.h_Voiceless_glottal_fricative, new Feature[]{Phoneme.h_Voiceless_glottal_fricative, Phoneme.x_voicelessVelarFricative}, null, 8, null);
        new NfaTransition(Phoneme.s_Voiceless_alveolar_fricative, Phoneme.s_Voiceless_alveolar_fricative, new Feature[]{Phoneme.s_Voiceless_alveolar_fricative}, null, 8, null);
        new NfaTransition(Phoneme.sh_Voiceless_palato_alveolar_sibilant, Phoneme.sh_Voiceless_palato_alveolar_sibilant, new Feature[]{Phoneme.sh_Voiceless_palato_alveolar_sibilant, Phoneme.z_Voiced_alveolar_sibilant}, null, 8, null);
    }
}
