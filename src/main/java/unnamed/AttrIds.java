/*
 * Holds attribute id tables and, for selected entries, their position inside one table. Each array
 * lists its ids in ascending numeric order. As a result, the array's name prefix is also its
 * smallest id, and in mixed arrays ids starting 0x0101 come before ids starting 0x7F04. A position
 * constant is valid only for the array its prefix names, and nothing but the naming ties constants
 * to arrays.
 */
package unnamed;

/**
 * Attribute id arrays and the positions of single attributes inside them.
 * Each array is named after its first attribute id (hex) and its length; each
 * position constant is named after its array and the attribute id it points at.
 */
public final class AttrIds {
    /**
     * Worked check of the naming: suffix 7F0401CA is 0x7F040000 + 0x1CA = 2130968576 + 458 =
     * 2130969034. That is the fourth entry of ATTRS_7F04004A_6, hence 3. In ATTRS_7F04004A_29 the
     * same id sits at 13, so constants for one id in different arrays are not interchangeable.
     */
    public static final int ATTRS_7F04004A_6_7F0401CA = 3;
    public static final int ATTRS_01010057_125_7F040483 = 116;
    public static final int ATTRS_01010002_23_0101026F = 12;
    public static final int ATTRS_01010124_14_7F0403EE = 5;
    public static final int ATTRS_7F04004A_6_7F0403DF = 4;
    public static final int ATTRS_01010057_125_7F040484 = 117;
    public static final int ATTRS_01010002_23_7F04000D = 13;
    public static final int ATTRS_01010124_14_7F0403EF = 6;
    /**
     * Every constant whose suffix repeats its array's prefix is 0, since the prefix is the first
     * id. ATTRS_010100AE_9, ATTRS_01010119_4 and ATTRS_01010034_21 have no such constant, so their
     * position 0 has no name here.
     */
    public static final int ATTRS_01010000_5_01010000 = 0;
    public static final int ATTRS_7F04004A_6_7F04044F = 5;
    public static final int ATTRS_01010057_125_7F040485 = 118;
    public static final int ATTRS_01010002_23_7F04001F = 14;
    public static final int ATTRS_01010124_14_7F0403F3 = 7;
    /**
     * Lower ids take the first slots. In ATTRS_01010000_5 the two 0x0101 ids fill 0 and 1, so
     * 0x7F040433 (2130968576 + 1075 = 2130969651), the largest id, lands in the last slot, 4.
     */
    public static final int ATTRS_01010000_5_7F040433 = 4;
    public static final int ATTRS_01010057_125_7F040486 = 119;
    public static final int ATTRS_01010002_23_7F040021 = 15;
    public static final int ATTRS_01010124_14_7F04043A = 8;
    public static final int ATTRS_010100F2_8_010100F2 = 0;
    public static final int ATTRS_01010057_125_7F040487 = 120;
    public static final int ATTRS_01010002_23_7F040033 = 16;
    public static final int ATTRS_01010124_14_7F04043B = 9;
    public static final int ATTRS_010100D4_3_010100D4 = 0;
    public static final int ATTRS_010100F2_8_7F040082 = 1;
    public static final int ATTRS_01010057_125_7F040488 = 121;
    public static final int ATTRS_01010002_23_7F0400EB = 17;
    public static final int ATTRS_01010124_14_7F04043C = 10;
    public static final int ATTRS_010100D4_3_7F040054 = 1;
    public static final int ATTRS_010100F2_8_7F040083 = 2;
    public static final int ATTRS_01010057_125_7F040489 = 122;
    public static final int ATTRS_01010002_23_7F040210 = 18;
    public static final int ATTRS_01010124_14_7F04045D = 11;
    public static final int ATTRS_010100D4_3_7F040055 = 2;
    public static final int ATTRS_010100F2_8_7F0402D9 = 3;
    public static final int ATTRS_01010057_125_7F04048A = 123;
    public static final int ATTRS_01010002_23_7F040211 = 19;
    public static final int ATTRS_01010124_14_7F040462 = 12;
    public static final int ATTRS_010100F2_8_7F0402DA = 4;
    public static final int ATTRS_01010057_125_7F04048B = 124;
    public static final int ATTRS_01010002_23_7F040333 = 20;
    public static final int ATTRS_01010124_14_7F040463 = 13;
    /**
     * ATTRS_010100D0_3 has a constant for each of its three positions. The same id 0x010100D0
     * (16842960) is at 1 in ATTRS_0101000E_6 and at 2 in ATTRS_01010002_23.
     */
    public static final int ATTRS_010100D0_3_010100D0 = 0;
    public static final int ATTRS_010100F2_8_7F040328 = 5;
    public static final int ATTRS_01010002_23_7F0403A1 = 21;
    public static final int ATTRS_010100D0_3_010100F2 = 1;
    public static final int ATTRS_010100F2_8_7F0403AA = 6;
    public static final int ATTRS_7F040030_1_7F040030 = 0;
    public static final int ATTRS_01010002_23_7F040456 = 22;
    public static final int ATTRS_01010095_16_01010095 = 0;
    public static final int ATTRS_010100D0_3_010100F3 = 2;
    public static final int ATTRS_010100F2_8_7F0403AC = 7;
    public static final int ATTRS_01010095_16_01010096 = 1;
    public static final int ATTRS_01010107_4_01010107 = 0;
    /**
     * ATTRS_010100AE_9 has constants only for positions 1, 5, 7 and 8. The unnamed entries still
     * count. Removing or reordering any entry shifts every later position, so all constants with
     * that prefix must be recomputed. For example, dropping position 2 would move 0x01010130 from
     * 5 to 4.
     */
    public static final int ATTRS_010100AE_9_0101012C = 1;
    public static final int ATTRS_01010095_16_01010097 = 2;
    public static final int ATTRS_01010119_4_7F0403C0 = 1;
    public static final int ATTRS_01010107_4_7F040080 = 1;
    public static final int ATTRS_010100AE_9_01010130 = 5;
    public static final int ATTRS_01010095_16_01010098 = 3;
    public static final int ATTRS_01010119_4_7F040443 = 2;
    public static final int ATTRS_01010107_4_7F040087 = 2;
    public static final int ATTRS_010100AE_9_7F04036D = 7;
    public static final int ATTRS_01010095_16_0101009A = 4;
    public static final int ATTRS_01010119_4_7F040444 = 3;
    public static final int ATTRS_01010107_4_7F040088 = 3;
    public static final int ATTRS_010100AE_9_7F0403DA = 8;
    public static final int ATTRS_01010095_16_0101009B = 5;
    public static final int ATTRS_01010095_16_010103AC = 10;
    public static final int ATTRS_01010142_4_01010142 = 0;
    public static final int ATTRS_010100AF_9_010100AF = 0;
    public static final int ATTRS_01010176_3_01010176 = 0;
    public static final int ATTRS_01010095_16_01010585 = 11;
    public static final int ATTRS_01010142_4_7F040440 = 1;
    public static final int ATTRS_010100AF_9_010100C4 = 1;
    public static final int ATTRS_01010176_3_7F04033C = 2;
    public static final int ATTRS_01010095_16_7F040192 = 12;
    public static final int ATTRS_01010142_4_7F040441 = 2;
    public static final int ATTRS_010100AF_9_01010126 = 2;
    public static final int ATTRS_01010095_16_7F04019C = 13;
    public static final int ATTRS_01010142_4_7F040442 = 3;
    public static final int ATTRS_010100AF_9_01010127 = 3;
    public static final int ATTRS_7F04033E_2_7F04033E = 0;
    public static final int ATTRS_01010095_16_7F040414 = 14;
    public static final int ATTRS_010100AF_9_01010128 = 4;
    public static final int ATTRS_7F04033E_2_7F040344 = 1;
    public static final int ATTRS_01010095_16_7F040430 = 15;
    public static final int ATTRS_01010034_7_01010034 = 0;
    public static final int ATTRS_010100AF_9_7F04012F = 5;
    public static final int ATTRS_01010034_7_0101016D = 1;
    public static final int ATTRS_010100AF_9_7F040131 = 6;
    public static final int ATTRS_010100DA_17_010100DA = 0;
    /**
     * ATTRS_010100AF_30 and ATTRS_010100AF_9 start with the same id. The length part of the name
     * is what tells them apart, as it also does for the _1 and _4 tables of 010100B3, the _6 and
     * _29 tables of 7F04004A, and the _7 and _21 tables of 01010034.
     */
    public static final int ATTRS_010100AF_30_010100AF = 0;
    public static final int ATTRS_01010034_7_0101016E = 2;
    public static final int ATTRS_010100AF_9_7F040309 = 7;
    public static final int ATTRS_010100DA_17_0101011F = 1;
    public static final int ATTRS_010100AF_30_7F040081 = 2;
    public static final int ATTRS_01010034_7_0101016F = 3;
    public static final int ATTRS_010100AF_9_7F0403A2 = 8;
    public static final int ATTRS_010100DA_17_01010220 = 2;
    public static final int ATTRS_010100AF_30_7F0400C4 = 3;
    public static final int ATTRS_01010034_7_01010170 = 4;
    public static final int ATTRS_010100DA_17_01010264 = 3;
    public static final int ATTRS_010100AF_30_7F0400C5 = 4;
    public static final int ATTRS_7F04004A_29_7F04004A = 0;
    public static final int ATTRS_01010034_7_01010392 = 5;
    public static final int ATTRS_010100B3_4_010100B3 = 0;
    public static final int ATTRS_010100DA_17_7F0400BB = 4;
    public static final int ATTRS_010100AF_30_7F0400EC = 5;
    public static final int ATTRS_7F04004A_29_7F040052 = 1;
    public static final int ATTRS_01010034_7_01010393 = 6;
    public static final int ATTRS_010100B3_4_01010181 = 3;
    public static final int ATTRS_010100DA_17_7F0400E3 = 5;
    public static final int ATTRS_010100AF_30_7F0400ED = 6;
    public static final int ATTRS_7F04004A_29_7F040053 = 2;
    public static final int ATTRS_010100DA_17_7F04011E = 6;
    public static final int ATTRS_010100AF_30_7F0400EE = 7;
    public static final int ATTRS_7F04004A_29_7F0400EC = 3;
    /**
     * Constants for ATTRS_01010034_21 start at position 1: 0x7F040044 = 2130968644 is its second
     * entry. They skip positions 15, 16, 19 and 20.
     */
    public static final int ATTRS_01010034_21_7F040044 = 1;
    public static final int ATTRS_010102AC_2_010102AC = 0;
    public static final int ATTRS_010100DA_17_7F0401C5 = 7;
    public static final int ATTRS_010100AF_30_7F0400EF = 8;
    public static final int ATTRS_7F04004A_29_7F0400F0 = 7;
    public static final int ATTRS_01010034_21_7F040045 = 2;
    public static final int ATTRS_010102AC_2_010102AD = 1;
    public static final int ATTRS_010100DA_17_7F040214 = 8;
    public static final int ATTRS_010100AF_30_7F0400F0 = 9;
    public static final int ATTRS_7F04004A_29_7F040116 = 9;
    public static final int ATTRS_01010034_21_7F040046 = 3;
    public static final int ATTRS_010100DA_17_7F040286 = 9;
    public static final int ATTRS_010100AF_30_7F0400F1 = 10;
    public static final int ATTRS_7F04004A_29_7F04012E = 10;
    public static final int ATTRS_01010034_21_7F040047 = 4;
    public static final int ATTRS_0101000E_6_0101000E = 0;
    public static final int ATTRS_010100DA_17_7F040371 = 10;
    public static final int ATTRS_010100AF_30_7F0402E5 = 11;
    public static final int ATTRS_7F04004A_29_7F04014B = 12;
    public static final int ATTRS_01010034_21_7F040048 = 5;
    public static final int ATTRS_0101000E_6_010100D0 = 1;
    public static final int ATTRS_010100DA_17_7F040372 = 11;
    public static final int ATTRS_010100AF_30_7F0402E6 = 12;
    public static final int ATTRS_7F04004A_29_7F0401CA = 13;
    public static final int ATTRS_01010034_21_7F040137 = 6;
    public static final int ATTRS_0101000E_6_01010194 = 2;
    public static final int ATTRS_010100DA_17_7F040391 = 12;
    public static final int ATTRS_010100AF_30_7F0402FF = 13;
    public static final int ATTRS_7F04004A_29_7F0401D0 = 14;
    public static final int ATTRS_01010034_21_7F040138 = 7;
    public static final int ATTRS_0101000E_6_010101DE = 3;
    public static final int ATTRS_010100DA_17_7F040392 = 13;
    public static final int ATTRS_010100AF_30_7F04030A = 14;
    public static final int ATTRS_7F04004A_29_7F0401D6 = 15;
    public static final int ATTRS_01010034_21_7F040139 = 8;
    public static final int ATTRS_0101000E_6_010101DF = 4;
    public static final int ATTRS_010100DA_17_7F0403DB = 14;
    public static final int ATTRS_010100AF_30_7F04032B = 15;
    public static final int ATTRS_7F04004A_29_7F0401E4 = 17;
    public static final int ATTRS_01010034_21_7F04013A = 9;
    public static final int ATTRS_0101000E_6_010101E0 = 5;
    public static final int ATTRS_010100DA_17_7F0403E3 = 15;
    public static final int ATTRS_010100AF_30_7F04032C = 16;
    public static final int ATTRS_7F04004A_29_7F0402E5 = 20;
    public static final int ATTRS_01010034_21_7F04013C = 10;
    public static final int ATTRS_010100DA_17_7F04047A = 16;
    public static final int ATTRS_010100AF_30_7F04035E = 17;
    public static final int ATTRS_7F04004A_29_7F04035E = 22;
    public static final int ATTRS_01010034_21_7F04013D = 11;
    /**
     * ATTRS_01010002_23 is the one longer table with a constant for every position from 0 through
     * 22, so any edit to it renumbers a full run of 23 constants.
     */
    public static final int ATTRS_01010002_23_01010002 = 0;
    public static final int ATTRS_010100AF_30_7F0403DC = 18;
    public static final int ATTRS_7F04004A_29_7F0403DC = 25;
    public static final int ATTRS_01010034_21_7F04013E = 12;
    public static final int ATTRS_01010002_23_0101000E = 1;
    public static final int ATTRS_010100B2_5_010100B2 = 0;
    public static final int ATTRS_010100AF_30_7F0403DD = 19;
    public static final int ATTRS_7F04004A_29_7F0403DF = 26;
    public static final int ATTRS_01010034_21_7F04013F = 13;
    public static final int ATTRS_01010002_23_010100D0 = 2;
    public static final int ATTRS_010100B2_5_01010176 = 1;
    public static final int ATTRS_010100AF_30_7F0403DE = 20;
    public static final int ATTRS_7F04004A_29_7F040445 = 27;
    public static final int ATTRS_01010034_21_7F04017C = 14;
    public static final int ATTRS_01010002_23_01010106 = 3;
    public static final int ATTRS_010100B2_5_0101017B = 2;
    public static final int ATTRS_010100AF_30_7F040445 = 21;
    public static final int ATTRS_7F04004A_29_7F04044F = 28;
    public static final int ATTRS_01010034_21_7F040285 = 17;
    public static final int ATTRS_01010002_23_01010194 = 4;
    public static final int ATTRS_010100B2_5_01010262 = 3;
    public static final int ATTRS_010100AF_30_7F040447 = 22;
    public static final int ATTRS_01010034_21_7F0402D3 = 18;
    public static final int ATTRS_01010002_23_010101DE = 5;
    public static final int ATTRS_010100B2_5_7F04035E = 4;
    public static final int ATTRS_010100AF_30_7F040448 = 23;
    public static final int ATTRS_010100B3_1_010100B3 = 0;
    public static final int ATTRS_01010002_23_010101DF = 6;
    public static final int ATTRS_010100AF_30_7F040449 = 24;
    /**
     * ATTRS_01010057_125 has constants only for positions 0, 1, 84 and 114 to 124. The last of
     * these, 124, is the final index of a 125-entry array.
     */
    public static final int ATTRS_01010057_125_01010057 = 0;
    public static final int ATTRS_01010002_23_010101E1 = 7;
    public static final int ATTRS_01010124_14_01010124 = 0;
    public static final int ATTRS_010100AF_30_7F04044A = 25;
    public static final int ATTRS_0101013F_1_0101013F = 0;
    public static final int ATTRS_01010057_125_010100AE = 1;
    public static final int ATTRS_01010002_23_010101E2 = 8;
    public static final int ATTRS_01010124_14_01010125 = 1;
    public static final int ATTRS_010100AF_30_7F04044B = 26;
    public static final int ATTRS_01010057_125_7F040345 = 84;
    public static final int ATTRS_01010002_23_010101E3 = 9;
    public static final int ATTRS_01010124_14_01010142 = 2;
    public static final int ATTRS_010100AF_30_7F04044C = 27;
    public static final int ATTRS_7F04004A_6_7F04004A = 0;
    public static final int ATTRS_01010057_125_7F040476 = 114;
    public static final int ATTRS_01010002_23_010101E4 = 10;
    public static final int ATTRS_01010124_14_7F0403A9 = 3;
    public static final int ATTRS_010100AF_30_7F04044D = 28;
    public static final int ATTRS_7F04004A_6_7F0400C2 = 2;
    public static final int ATTRS_01010057_125_7F040482 = 115;
    public static final int ATTRS_01010002_23_010101E5 = 11;
    public static final int ATTRS_01010124_14_7F0403BF = 4;
    public static final int ATTRS_010100AF_30_7F04044E = 29;
    /**
     * 2130968650 is 0x7F04004A, the prefix, and every later entry is larger. Positions with
     * constants here are 0 to 3, 7, 9, 10, 12 to 15, 17, 20, 22 and 25 to 28.
     */
    public static final int[] ATTRS_7F04004A_29 = {2130968650, 2130968658, 2130968659, 2130968812, 2130968813, 2130968814, 2130968815, 2130968816, 2130968817, 2130968854, 2130968878, 2130968879, 2130968907, 2130969034, 2130969040, 2130969046, 2130969047, 2130969060, 2130969114, 2130969136, 2130969317, 2130969389, 2130969438, 2130969455, 2130969456, 2130969564, 2130969567, 2130969669, 2130969679};
    public static final int[] ATTRS_010100B3_4 = {16842931, 16842996, 16842997, 16843137};
    public static final int[] ATTRS_01010000_5 = {16842752, 16842970, 2130969408, 2130969411, 2130969651};
    public static final int[] ATTRS_010100F2_8 = {16842994, 2130968706, 2130968707, 2130969305, 2130969306, 2130969384, 2130969514, 2130969516};
    public static final int[] ATTRS_01010034_21 = {16842804, 2130968644, 2130968645, 2130968646, 2130968647, 2130968648, 2130968887, 2130968888, 2130968889, 2130968890, 2130968892, 2130968893, 2130968894, 2130968895, 2130968956, 2130968978, 2130968988, 2130969221, 2130969299, 2130969620, 2130969648};
    public static final int[] ATTRS_010102AC_2 = {16843436, 16843437};
    public static final int[] ATTRS_010100D4_3 = {16842964, 2130968660, 2130968661};
    public static final int[] ATTRS_0101000E_6 = {16842766, 16842960, 16843156, 16843230, 16843231, 16843232};
    public static final int[] ATTRS_010100D0_3 = {16842960, 16842994, 16842995};
    /**
     * Declared without an initializer; the static block below gives it its single value, as Java
     * requires for a static final field.
     */
    public static final int[] ATTRS_7F040030_1;
    /**
     * Constants cover positions 0 to 5 and 10 to 15 of this array. The four entries at 6 to 9 have
     * no name.
     */
    public static final int[] ATTRS_01010095_16 = {16842901, 16842902, 16842903, 16842904, 16842906, 16842907, 16843105, 16843106, 16843107, 16843108, 16843692, 16844165, 2130968978, 2130968988, 2130969620, 2130969648};
    public static final int[] ATTRS_01010107_4 = {16843015, 2130968704, 2130968711, 2130968712};
    public static final int[] ATTRS_010100AE_9 = {16842926, 16843052, 16843053, 16843054, 16843055, 16843056, 16843057, 2130969453, 2130969562};
    public static final int[] ATTRS_01010119_4 = {16843033, 2130969536, 2130969667, 2130969668};
    public static final int[] ATTRS_01010002_23 = {16842754, 16842766, 16842960, 16843014, 16843156, 16843230, 16843231, 16843233, 16843234, 16843235, 16843236, 16843237, 16843375, 2130968589, 2130968607, 2130968609, 2130968627, 2130968811, 2130969104, 2130969105, 2130969395, 2130969505, 2130969686};
    public static final int[] ATTRS_010100B2_5 = {16842930, 16843126, 16843131, 16843362, 2130969438};
    public static final int[] ATTRS_01010142_4 = {16843074, 2130969664, 2130969665, 2130969666};
    public static final int[] ATTRS_010100AF_9 = {16842927, 16842948, 16843046, 16843047, 16843048, 2130968879, 2130968881, 2130969353, 2130969506};
    public static final int[] ATTRS_01010176_3 = {16843126, 16843465, 2130969404};
    public static final int[] ATTRS_010100B3_1 = {16842931};
    public static final int[] ATTRS_7F04033E_2 = {2130969406, 2130969412};
    public static final int[] ATTRS_01010057_125 = {16842839, 16842926, 2130968576, 2130968577, 2130968578, 2130968579, 2130968580, 2130968581, 2130968582, 2130968583, 2130968584, 2130968585, 2130968586, 2130968587, 2130968588, 2130968590, 2130968591, 2130968592, 2130968593, 2130968594, 2130968595, 2130968596, 2130968597, 2130968598, 2130968599, 2130968600, 2130968601, 2130968602, 2130968603, 2130968604, 2130968605, 2130968606, 2130968610, 2130968616, 2130968617, 2130968618, 2130968619, 2130968643, 2130968682, 2130968699, 2130968700, 2130968701, 2130968702, 2130968703, 2130968709, 2130968710, 2130968731, 2130968738, 2130968777, 2130968779, 2130968780, 2130968781, 2130968782, 2130968783, 2130968784, 2130968791, 2130968792, 2130968800, 2130968825, 2130968869, 2130968874, 2130968875, 2130968880, 2130968882, 2130968897, 2130968898, 2130968901, 2130968902, 2130968904, 2130969046, 2130969112, 2130969301, 2130969302, 2130969303, 2130969304, 2130969307, 2130969308, 2130969309, 2130969310, 2130969311, 2130969312, 2130969313, 2130969314, 2130969315, 2130969413, 2130969414, 2130969415, 2130969437, 2130969439, 2130969459, 2130969462, 2130969463, 2130969464, 2130969491, 2130969494, 2130969496, 2130969497, 2130969533, 2130969534, 2130969586, 2130969631, 2130969633, 2130969634, 2130969635, 2130969637, 2130969638, 2130969639, 2130969640, 2130969643, 2130969644, 2130969681, 2130969682, 2130969683, 2130969684, 2130969718, 2130969730, 2130969731, 2130969732, 2130969733, 2130969734, 2130969735, 2130969736, 2130969737, 2130969738, 2130969739};
    public static final int[] ATTRS_0101013F_1 = {16843071};
    public static final int[] ATTRS_01010034_7 = {16842804, 16843117, 16843118, 16843119, 16843120, 16843666, 16843667};
    public static final int[] ATTRS_010100DA_17 = {16842970, 16843039, 16843296, 16843364, 2130968763, 2130968803, 2130968862, 2130969029, 2130969108, 2130969222, 2130969457, 2130969458, 2130969489, 2130969490, 2130969563, 2130969571, 2130969722};
    /**
     * Every position of ATTRS_010100AF_30 except 1 (16843072) has a constant.
     */
    public static final int[] ATTRS_010100AF_30 = {16842927, 16843072, 2130968705, 2130968772, 2130968773, 2130968812, 2130968813, 2130968814, 2130968815, 2130968816, 2130968817, 2130969317, 2130969318, 2130969343, 2130969354, 2130969387, 2130969388, 2130969438, 2130969564, 2130969565, 2130969566, 2130969669, 2130969671, 2130969672, 2130969673, 2130969674, 2130969675, 2130969676, 2130969677, 2130969678};
    public static final int[] ATTRS_7F04004A_6 = {2130968650, 2130968658, 2130968770, 2130969034, 2130969567, 2130969679};

    static {
        // 2130968624 is 0x7F040000 + 0x30, matching the field name. No other initializer reads
        // this field, so running this block after the declarations above changes nothing.
        int[] attrs = {2130968624};
        ATTRS_7F040030_1 = attrs;
    }
}
