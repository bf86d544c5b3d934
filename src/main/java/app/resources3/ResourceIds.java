/*
 * Holds fixed tables of integer attribute ids, each in its own numbered array, plus int constants
 * that give positions inside some of those arrays. Every value is assigned in one static
 * initializer, which the JVM runs once on first use of the class. A constant named
 * ATTR_SET_n_INDEX_k always holds k, so ATTR_SET_n[ATTR_SET_n_INDEX_k] reads the id at position k
 * of that array. Arrays and their constants must change together: inserting or removing an id
 * before the end of an array moves every later id, and the matching constants would then select
 * different ids.
 */
package app.resources3;

/**
 * Attribute id sets, each followed by the positions of its attributes within the set.
 */
public final class ResourceIds {
    /**
     * Assigned only inside the static initializer below. As a blank final it cannot be reassigned,
     * but final fixes only the array reference: a write to one of its elements would be seen by
     * every other reader of this field for the rest of the run.
     */
    public static final int[] ATTR_SET_1;
    public static final int[] ATTR_SET_2;
    public static final int[] ATTR_SET_3;
    public static final int[] ATTR_SET_4;
    public static final int[] ATTR_SET_5;
    public static final int[] ATTR_SET_6;
    public static final int[] ATTR_SET_7;
    public static final int[] ATTR_SET_8;
    public static final int[] ATTR_SET_9;
    public static final int[] ATTR_SET_10;
    public static final int[] ATTR_SET_11;
    /**
     * These position constants are blank finals set in the static block, so they are not
     * compile-time constants. The compiler does not inline them into other classes, they cannot
     * serve as switch case labels, and reading one triggers initialization of this class like any
     * other field read.
     */
    public static final int ATTR_SET_11_INDEX_0;
    public static final int ATTR_SET_11_INDEX_1;
    public static final int ATTR_SET_11_INDEX_2;
    public static final int ATTR_SET_11_INDEX_3;
    public static final int ATTR_SET_11_INDEX_4;
    public static final int ATTR_SET_11_INDEX_5;
    public static final int ATTR_SET_11_INDEX_6;
    public static final int ATTR_SET_11_INDEX_7;
    /**
     * Arrays declared with no position constants after them, like this one, can only be indexed by
     * a literal position, by a loop over the whole array, or by searching for an id.
     */
    public static final int[] ATTR_SET_12;
    public static final int[] ATTR_SET_13;
    /**
     * ATTR_SET_13 holds three ids, so 0, 1 and 2 are the only valid positions and these three
     * constants name all of them.
     */
    public static final int ATTR_SET_13_INDEX_0;
    public static final int ATTR_SET_13_INDEX_1;
    public static final int ATTR_SET_13_INDEX_2;
    public static final int[] ATTR_SET_14;
    public static final int[] ATTR_SET_15;
    public static final int[] ATTR_SET_16;
    public static final int[] ATTR_SET_17;
    public static final int[] ATTR_SET_18;
    public static final int[] ATTR_SET_19;
    /**
     * Twelve constants numbered 0 to 11 cover every position of the twelve-element ATTR_SET_19, so
     * each of its ids has a name.
     */
    public static final int ATTR_SET_19_INDEX_0;
    public static final int ATTR_SET_19_INDEX_1;
    public static final int ATTR_SET_19_INDEX_2;
    public static final int ATTR_SET_19_INDEX_3;
    public static final int ATTR_SET_19_INDEX_4;
    public static final int ATTR_SET_19_INDEX_5;
    public static final int ATTR_SET_19_INDEX_6;
    public static final int ATTR_SET_19_INDEX_7;
    public static final int ATTR_SET_19_INDEX_8;
    public static final int ATTR_SET_19_INDEX_9;
    public static final int ATTR_SET_19_INDEX_10;
    public static final int ATTR_SET_19_INDEX_11;
    public static final int[] ATTR_SET_20;
    public static final int[] ATTR_SET_21;
    public static final int[] ATTR_SET_22;
    public static final int[] ATTR_SET_23;
    /**
     * The constants for ATTR_SET_23 stop at 17, while the array holds 19 ids; the id at position
     * 18 has no named constant and must be reached by literal index.
     */
    public static final int ATTR_SET_23_INDEX_0;
    public static final int ATTR_SET_23_INDEX_1;
    public static final int ATTR_SET_23_INDEX_2;
    public static final int ATTR_SET_23_INDEX_3;
    public static final int ATTR_SET_23_INDEX_4;
    public static final int ATTR_SET_23_INDEX_5;
    public static final int ATTR_SET_23_INDEX_6;
    public static final int ATTR_SET_23_INDEX_7;
    public static final int ATTR_SET_23_INDEX_8;
    public static final int ATTR_SET_23_INDEX_9;
    public static final int ATTR_SET_23_INDEX_10;
    public static final int ATTR_SET_23_INDEX_11;
    public static final int ATTR_SET_23_INDEX_12;
    public static final int ATTR_SET_23_INDEX_13;
    public static final int ATTR_SET_23_INDEX_14;
    public static final int ATTR_SET_23_INDEX_15;
    public static final int ATTR_SET_23_INDEX_16;
    public static final int ATTR_SET_23_INDEX_17;
    public static final int[] ATTR_SET_24;
    public static final int[] ATTR_SET_25;
    public static final int[] ATTR_SET_26;
    /**
     * The numbering for ATTR_SET_26 skips 2 and 38: positions 0, 1, 3 through 37 and 39 through 41
     * are named, and the ids at positions 2 and 38 have no constant.
     */
    public static final int ATTR_SET_26_INDEX_0;
    public static final int ATTR_SET_26_INDEX_1;
    public static final int ATTR_SET_26_INDEX_3;
    public static final int ATTR_SET_26_INDEX_4;
    public static final int ATTR_SET_26_INDEX_5;
    public static final int ATTR_SET_26_INDEX_6;
    public static final int ATTR_SET_26_INDEX_7;
    public static final int ATTR_SET_26_INDEX_8;
    public static final int ATTR_SET_26_INDEX_9;
    public static final int ATTR_SET_26_INDEX_10;
    public static final int ATTR_SET_26_INDEX_11;
    public static final int ATTR_SET_26_INDEX_12;
    public static final int ATTR_SET_26_INDEX_13;
    public static final int ATTR_SET_26_INDEX_14;
    public static final int ATTR_SET_26_INDEX_15;
    public static final int ATTR_SET_26_INDEX_16;
    public static final int ATTR_SET_26_INDEX_17;
    public static final int ATTR_SET_26_INDEX_18;
    public static final int ATTR_SET_26_INDEX_19;
    public static final int ATTR_SET_26_INDEX_20;
    public static final int ATTR_SET_26_INDEX_21;
    public static final int ATTR_SET_26_INDEX_22;
    public static final int ATTR_SET_26_INDEX_23;
    public static final int ATTR_SET_26_INDEX_24;
    public static final int ATTR_SET_26_INDEX_25;
    public static final int ATTR_SET_26_INDEX_26;
    public static final int ATTR_SET_26_INDEX_27;
    public static final int ATTR_SET_26_INDEX_28;
    public static final int ATTR_SET_26_INDEX_29;
    public static final int ATTR_SET_26_INDEX_30;
    public static final int ATTR_SET_26_INDEX_31;
    public static final int ATTR_SET_26_INDEX_32;
    public static final int ATTR_SET_26_INDEX_33;
    public static final int ATTR_SET_26_INDEX_34;
    public static final int ATTR_SET_26_INDEX_35;
    public static final int ATTR_SET_26_INDEX_36;
    public static final int ATTR_SET_26_INDEX_37;
    public static final int ATTR_SET_26_INDEX_39;
    public static final int ATTR_SET_26_INDEX_40;
    public static final int ATTR_SET_26_INDEX_41;
    public static final int[] ATTR_SET_27;
    /**
     * Seven constants, 0 through 6, match the seven ids of ATTR_SET_27 one to one.
     */
    public static final int ATTR_SET_27_INDEX_0;
    public static final int ATTR_SET_27_INDEX_1;
    public static final int ATTR_SET_27_INDEX_2;
    public static final int ATTR_SET_27_INDEX_3;
    public static final int ATTR_SET_27_INDEX_4;
    public static final int ATTR_SET_27_INDEX_5;
    public static final int ATTR_SET_27_INDEX_6;
    public static final int[] ATTR_SET_28;
    public static final int[] ATTR_SET_29;
    public static final int ATTR_SET_29_INDEX_0;
    public static final int ATTR_SET_29_INDEX_1;
    public static final int[] ATTR_SET_30;
    public static final int ATTR_SET_30_INDEX_0;
    public static final int ATTR_SET_30_INDEX_1;
    public static final int ATTR_SET_30_INDEX_2;
    public static final int[] ATTR_SET_31;
    /**
     * Twenty-three constants, 0 through 22, cover every position of the twenty-three-element
     * ATTR_SET_31.
     */
    public static final int ATTR_SET_31_INDEX_0;
    public static final int ATTR_SET_31_INDEX_1;
    public static final int ATTR_SET_31_INDEX_2;
    public static final int ATTR_SET_31_INDEX_3;
    public static final int ATTR_SET_31_INDEX_4;
    public static final int ATTR_SET_31_INDEX_5;
    public static final int ATTR_SET_31_INDEX_6;
    public static final int ATTR_SET_31_INDEX_7;
    public static final int ATTR_SET_31_INDEX_8;
    public static final int ATTR_SET_31_INDEX_9;
    public static final int ATTR_SET_31_INDEX_10;
    public static final int ATTR_SET_31_INDEX_11;
    public static final int ATTR_SET_31_INDEX_12;
    public static final int ATTR_SET_31_INDEX_13;
    public static final int ATTR_SET_31_INDEX_14;
    public static final int ATTR_SET_31_INDEX_15;
    public static final int ATTR_SET_31_INDEX_16;
    public static final int ATTR_SET_31_INDEX_17;
    public static final int ATTR_SET_31_INDEX_18;
    public static final int ATTR_SET_31_INDEX_19;
    public static final int ATTR_SET_31_INDEX_20;
    public static final int ATTR_SET_31_INDEX_21;
    public static final int ATTR_SET_31_INDEX_22;
    public static final int[] ATTR_SET_32;
    public static final int ATTR_SET_32_INDEX_0;
    public static final int ATTR_SET_32_INDEX_1;
    public static final int[] ATTR_SET_33;
    public static final int[] ATTR_SET_34;
    public static final int[] ATTR_SET_35;
    public static final int[] ATTR_SET_36;
    public static final int[] ATTR_SET_37;
    public static final int[] ATTR_SET_38;
    public static final int[] ATTR_SET_39;
    public static final int[] ATTR_SET_40;
    public static final int[] ATTR_SET_41;
    public static final int[] ATTR_SET_42;
    public static final int[] ATTR_SET_43;
    public static final int[] ATTR_SET_44;
    public static final int[] ATTR_SET_45;
    public static final int ATTR_SET_45_INDEX_0;
    public static final int ATTR_SET_45_INDEX_1;
    public static final int[] ATTR_SET_46;
    /**
     * The constants for ATTR_SET_46 run 0 through 12 and then 15 and 16; positions 13 and 14 have
     * no constant.
     */
    public static final int ATTR_SET_46_INDEX_0;
    public static final int ATTR_SET_46_INDEX_1;
    public static final int ATTR_SET_46_INDEX_2;
    public static final int ATTR_SET_46_INDEX_3;
    public static final int ATTR_SET_46_INDEX_4;
    public static final int ATTR_SET_46_INDEX_5;
    public static final int ATTR_SET_46_INDEX_6;
    public static final int ATTR_SET_46_INDEX_7;
    public static final int ATTR_SET_46_INDEX_8;
    public static final int ATTR_SET_46_INDEX_9;
    public static final int ATTR_SET_46_INDEX_10;
    public static final int ATTR_SET_46_INDEX_11;
    public static final int ATTR_SET_46_INDEX_12;
    public static final int ATTR_SET_46_INDEX_15;
    public static final int ATTR_SET_46_INDEX_16;
    public static final int[] ATTR_SET_47;
    /**
     * ATTR_SET_47 has a single element, so 0 is its only valid position.
     */
    public static final int ATTR_SET_47_INDEX_0;
    public static final int[] ATTR_SET_48;
    public static final int ATTR_SET_48_INDEX_0;
    public static final int ATTR_SET_48_INDEX_1;
    public static final int[] ATTR_SET_49;
    public static final int[] ATTR_SET_50;
    public static final int[] ATTR_SET_51;
    public static final int ATTR_SET_51_INDEX_0;
    public static final int ATTR_SET_51_INDEX_1;
    public static final int ATTR_SET_51_INDEX_2;
    public static final int[] ATTR_SET_52;
    public static final int[] ATTR_SET_53;
    public static final int[] ATTR_SET_54;
    public static final int[] ATTR_SET_55;
    public static final int[] ATTR_SET_56;
    public static final int[] ATTR_SET_57;
    public static final int[] ATTR_SET_58;
    public static final int[] ATTR_SET_59;
    public static final int[] ATTR_SET_60;
    public static final int[] ATTR_SET_61;
    public static final int[] ATTR_SET_62;
    public static final int[] ATTR_SET_63;
    public static final int[] ATTR_SET_64;
    public static final int[] ATTR_SET_65;
    public static final int[] ATTR_SET_66;
    public static final int[] ATTR_SET_67;
    public static final int[] ATTR_SET_68;
    public static final int ATTR_SET_68_INDEX_0;
    public static final int[] ATTR_SET_69;
    /**
     * The constants for ATTR_SET_69 cover positions 0 through 16 and then 19 and 20, leaving
     * positions 17 and 18 unnamed.
     */
    public static final int ATTR_SET_69_INDEX_0;
    public static final int ATTR_SET_69_INDEX_1;
    public static final int ATTR_SET_69_INDEX_2;
    public static final int ATTR_SET_69_INDEX_3;
    public static final int ATTR_SET_69_INDEX_4;
    public static final int ATTR_SET_69_INDEX_5;
    public static final int ATTR_SET_69_INDEX_6;
    public static final int ATTR_SET_69_INDEX_7;
    public static final int ATTR_SET_69_INDEX_8;
    public static final int ATTR_SET_69_INDEX_9;
    public static final int ATTR_SET_69_INDEX_10;
    public static final int ATTR_SET_69_INDEX_11;
    public static final int ATTR_SET_69_INDEX_12;
    public static final int ATTR_SET_69_INDEX_13;
    public static final int ATTR_SET_69_INDEX_14;
    public static final int ATTR_SET_69_INDEX_15;
    public static final int ATTR_SET_69_INDEX_16;
    public static final int ATTR_SET_69_INDEX_19;
    public static final int ATTR_SET_69_INDEX_20;
    public static final int[] ATTR_SET_70;
    public static final int ATTR_SET_70_INDEX_0;
    public static final int ATTR_SET_70_INDEX_1;
    public static final int ATTR_SET_70_INDEX_2;
    public static final int[] ATTR_SET_71;
    /**
     * Numbering for ATTR_SET_71 starts at 1 and skips 5, so the ids at positions 0 and 5 have no
     * constant.
     */
    public static final int ATTR_SET_71_INDEX_1;
    public static final int ATTR_SET_71_INDEX_2;
    public static final int ATTR_SET_71_INDEX_3;
    public static final int ATTR_SET_71_INDEX_4;
    public static final int ATTR_SET_71_INDEX_6;
    public static final int ATTR_SET_71_INDEX_7;
    public static final int ATTR_SET_71_INDEX_8;
    public static final int ATTR_SET_71_INDEX_9;
    public static final int[] ATTR_SET_72;
    /**
     * Ten constants, 0 through 9, cover every id of the ten-element ATTR_SET_72.
     */
    public static final int ATTR_SET_72_INDEX_0;
    public static final int ATTR_SET_72_INDEX_1;
    public static final int ATTR_SET_72_INDEX_2;
    public static final int ATTR_SET_72_INDEX_3;
    public static final int ATTR_SET_72_INDEX_4;
    public static final int ATTR_SET_72_INDEX_5;
    public static final int ATTR_SET_72_INDEX_6;
    public static final int ATTR_SET_72_INDEX_7;
    public static final int ATTR_SET_72_INDEX_8;
    public static final int ATTR_SET_72_INDEX_9;
    public static final int[] ATTR_SET_73;
    public static final int[] ATTR_SET_74;
    public static final int ATTR_SET_74_INDEX_0;
    public static final int ATTR_SET_74_INDEX_1;
    public static final int[] ATTR_SET_75;
    public static final int[] ATTR_SET_76;
    public static final int ATTR_SET_76_INDEX_0;
    public static final int ATTR_SET_76_INDEX_1;
    public static final int[] ATTR_SET_77;
    public static final int ATTR_SET_77_INDEX_0;
    public static final int ATTR_SET_77_INDEX_1;
    public static final int[] ATTR_SET_78;
    public static final int ATTR_SET_78_INDEX_0;
    public static final int ATTR_SET_78_INDEX_1;
    public static final int ATTR_SET_78_INDEX_2;
    public static final int[] ATTR_SET_79;
    public static final int ATTR_SET_79_INDEX_0;
    public static final int ATTR_SET_79_INDEX_1;
    public static final int ATTR_SET_79_INDEX_2;
    public static final int[] ATTR_SET_80;
    public static final int[] ATTR_SET_81;
    public static final int ATTR_SET_81_INDEX_0;
    public static final int ATTR_SET_81_INDEX_1;
    public static final int ATTR_SET_81_INDEX_2;
    public static final int[] ATTR_SET_82;
    public static final int[] ATTR_SET_83;
    public static final int[] ATTR_SET_84;
    public static final int[] ATTR_SET_85;
    public static final int[] ATTR_SET_86;
    public static final int[] ATTR_SET_87;
    public static final int[] ATTR_SET_88;
    public static final int[] ATTR_SET_89;
    public static final int[] ATTR_SET_90;
    public static final int[] ATTR_SET_91;
    public static final int[] ATTR_SET_92;
    public static final int[] ATTR_SET_93;
    public static final int[] ATTR_SET_94;
    public static final int[] ATTR_SET_95;
    public static final int[] ATTR_SET_96;
    public static final int[] ATTR_SET_97;
    public static final int[] ATTR_SET_98;
    public static final int[] ATTR_SET_99;
    public static final int[] ATTR_SET_100;
    public static final int ATTR_SET_100_INDEX_0;
    public static final int[] ATTR_SET_101;
    public static final int[] ATTR_SET_102;
    public static final int[] ATTR_SET_103;
    public static final int[] ATTR_SET_104;
    public static final int[] ATTR_SET_105;
    public static final int ATTR_SET_105_INDEX_0;
    public static final int[] ATTR_SET_106;
    public static final int[] ATTR_SET_107;
    /**
     * Ten constants, 0 through 9, cover every id of ATTR_SET_107.
     */
    public static final int ATTR_SET_107_INDEX_0;
    public static final int ATTR_SET_107_INDEX_1;
    public static final int ATTR_SET_107_INDEX_2;
    public static final int ATTR_SET_107_INDEX_3;
    public static final int ATTR_SET_107_INDEX_4;
    public static final int ATTR_SET_107_INDEX_5;
    public static final int ATTR_SET_107_INDEX_6;
    public static final int ATTR_SET_107_INDEX_7;
    public static final int ATTR_SET_107_INDEX_8;
    public static final int ATTR_SET_107_INDEX_9;
    public static final int[] ATTR_SET_108;
    public static final int[] ATTR_SET_109;
    public static final int[] ATTR_SET_110;
    public static final int[] ATTR_SET_111;
    public static final int ATTR_SET_111_INDEX_0;
    public static final int ATTR_SET_111_INDEX_1;
    public static final int ATTR_SET_111_INDEX_2;
    public static final int ATTR_SET_111_INDEX_3;
    public static final int ATTR_SET_111_INDEX_4;
    public static final int ATTR_SET_111_INDEX_5;
    public static final int ATTR_SET_111_INDEX_6;
    public static final int ATTR_SET_111_INDEX_7;
    public static final int[] ATTR_SET_112;
    public static final int[] ATTR_SET_113;
    public static final int[] ATTR_SET_114;
    public static final int[] ATTR_SET_115;
    public static final int[] ATTR_SET_116;
    public static final int[] ATTR_SET_117;
    public static final int[] ATTR_SET_118;
    public static final int[] ATTR_SET_119;
    public static final int[] ATTR_SET_120;
    /**
     * Twenty-six constants, 0 through 25, cover every position of ATTR_SET_120.
     */
    public static final int ATTR_SET_120_INDEX_0;
    public static final int ATTR_SET_120_INDEX_1;
    public static final int ATTR_SET_120_INDEX_2;
    public static final int ATTR_SET_120_INDEX_3;
    public static final int ATTR_SET_120_INDEX_4;
    public static final int ATTR_SET_120_INDEX_5;
    public static final int ATTR_SET_120_INDEX_6;
    public static final int ATTR_SET_120_INDEX_7;
    public static final int ATTR_SET_120_INDEX_8;
    public static final int ATTR_SET_120_INDEX_9;
    public static final int ATTR_SET_120_INDEX_10;
    public static final int ATTR_SET_120_INDEX_11;
    public static final int ATTR_SET_120_INDEX_12;
    public static final int ATTR_SET_120_INDEX_13;
    public static final int ATTR_SET_120_INDEX_14;
    public static final int ATTR_SET_120_INDEX_15;
    public static final int ATTR_SET_120_INDEX_16;
    public static final int ATTR_SET_120_INDEX_17;
    public static final int ATTR_SET_120_INDEX_18;
    public static final int ATTR_SET_120_INDEX_19;
    public static final int ATTR_SET_120_INDEX_20;
    public static final int ATTR_SET_120_INDEX_21;
    public static final int ATTR_SET_120_INDEX_22;
    public static final int ATTR_SET_120_INDEX_23;
    public static final int ATTR_SET_120_INDEX_24;
    public static final int ATTR_SET_120_INDEX_25;
    public static final int[] ATTR_SET_121;
    /**
     * The constants for ATTR_SET_121 cover 0 through 10, 12 and 14; the ids at positions 11, 13
     * and 15 are unnamed.
     */
    public static final int ATTR_SET_121_INDEX_0;
    public static final int ATTR_SET_121_INDEX_1;
    public static final int ATTR_SET_121_INDEX_2;
    public static final int ATTR_SET_121_INDEX_3;
    public static final int ATTR_SET_121_INDEX_4;
    public static final int ATTR_SET_121_INDEX_5;
    public static final int ATTR_SET_121_INDEX_6;
    public static final int ATTR_SET_121_INDEX_7;
    public static final int ATTR_SET_121_INDEX_8;
    public static final int ATTR_SET_121_INDEX_9;
    public static final int ATTR_SET_121_INDEX_10;
    public static final int ATTR_SET_121_INDEX_12;
    public static final int ATTR_SET_121_INDEX_14;
    public static final int[] ATTR_SET_122;
    public static final int ATTR_SET_122_INDEX_0;
    public static final int[] ATTR_SET_123;
    public static final int ATTR_SET_123_INDEX_0;
    public static final int ATTR_SET_123_INDEX_1;
    public static final int ATTR_SET_123_INDEX_2;
    public static final int ATTR_SET_123_INDEX_3;
    public static final int ATTR_SET_123_INDEX_4;
    public static final int ATTR_SET_123_INDEX_5;
    public static final int ATTR_SET_123_INDEX_6;
    public static final int ATTR_SET_123_INDEX_7;
    public static final int ATTR_SET_123_INDEX_8;
    public static final int ATTR_SET_123_INDEX_9;
    public static final int ATTR_SET_123_INDEX_10;
    public static final int ATTR_SET_123_INDEX_11;
    public static final int ATTR_SET_123_INDEX_12;
    public static final int ATTR_SET_123_INDEX_13;
    public static final int ATTR_SET_123_INDEX_14;
    public static final int ATTR_SET_123_INDEX_15;
    public static final int ATTR_SET_123_INDEX_16;
    public static final int ATTR_SET_123_INDEX_17;
    public static final int ATTR_SET_123_INDEX_18;
    public static final int ATTR_SET_123_INDEX_19;
    public static final int ATTR_SET_123_INDEX_20;
    public static final int ATTR_SET_123_INDEX_21;
    public static final int ATTR_SET_123_INDEX_22;
    public static final int ATTR_SET_123_INDEX_23;
    public static final int ATTR_SET_123_INDEX_24;
    public static final int ATTR_SET_123_INDEX_25;
    public static final int ATTR_SET_123_INDEX_26;
    public static final int ATTR_SET_123_INDEX_27;
    public static final int ATTR_SET_123_INDEX_28;
    public static final int ATTR_SET_123_INDEX_29;
    public static final int ATTR_SET_123_INDEX_30;
    public static final int ATTR_SET_123_INDEX_31;
    public static final int ATTR_SET_123_INDEX_32;
    public static final int ATTR_SET_123_INDEX_33;
    public static final int ATTR_SET_123_INDEX_34;
    public static final int ATTR_SET_123_INDEX_35;
    public static final int ATTR_SET_123_INDEX_36;
    public static final int ATTR_SET_123_INDEX_37;
    public static final int ATTR_SET_123_INDEX_38;
    public static final int ATTR_SET_123_INDEX_39;
    public static final int ATTR_SET_123_INDEX_40;
    public static final int ATTR_SET_123_INDEX_41;
    public static final int ATTR_SET_123_INDEX_42;
    public static final int ATTR_SET_123_INDEX_43;
    public static final int ATTR_SET_123_INDEX_44;
    public static final int ATTR_SET_123_INDEX_45;
    public static final int ATTR_SET_123_INDEX_46;
    public static final int ATTR_SET_123_INDEX_47;
    public static final int ATTR_SET_123_INDEX_48;
    public static final int ATTR_SET_123_INDEX_49;
    public static final int ATTR_SET_123_INDEX_50;
    public static final int ATTR_SET_123_INDEX_51;
    public static final int ATTR_SET_123_INDEX_52;
    public static final int ATTR_SET_123_INDEX_53;
    public static final int ATTR_SET_123_INDEX_54;
    /**
     * The ATTR_SET_123 numbering jumps from 54 to 57 here, so positions 55 and 56 have no
     * constant.
     */
    public static final int ATTR_SET_123_INDEX_57;
    public static final int ATTR_SET_123_INDEX_58;
    public static final int ATTR_SET_123_INDEX_59;
    public static final int ATTR_SET_123_INDEX_60;
    public static final int ATTR_SET_123_INDEX_61;
    public static final int ATTR_SET_123_INDEX_62;
    public static final int ATTR_SET_123_INDEX_63;
    public static final int ATTR_SET_123_INDEX_64;
    public static final int[] ATTR_SET_124;
    public static final int ATTR_SET_124_INDEX_0;
    public static final int ATTR_SET_124_INDEX_1;
    public static final int ATTR_SET_124_INDEX_2;
    public static final int[] ATTR_SET_125;
    public static final int[] ATTR_SET_126;
    public static final int[] ATTR_SET_127;
    public static final int[] ATTR_SET_128;
    public static final int[] ATTR_SET_129;
    public static final int[] ATTR_SET_130;
    public static final int[] ATTR_SET_131;
    public static final int[] ATTR_SET_132;
    public static final int[] ATTR_SET_133;

    static {
        // The JVM runs this block once, on first active use of the class, and makes other threads
        // wait until it finishes, so a reader outside the block never sees a field still null or
        // zero. ATTR_SET_1 holds 29 ids; its first two, 2130903118 and 2130903125, also open
        // ATTR_SET_5, and its run 2130903395 to 2130903400 reappears in ATTR_SET_125.
        ATTR_SET_1 = new int[]{2130903118, 2130903125, 2130903126, 2130903395, 2130903396, 2130903397, 2130903398, 2130903399,
                2130903400, 2130903439, 2130903469, 2130903470, 2130903507, 2130903622, 2130903629, 2130903638,
                2130903639, 2130903643, 2130903664, 2130903692, 2130903846, 2130903971, 2130904030, 2130904042,
                2130904043, 2130904163, 2130904167, 2130904325, 2130904338};
        // The single id 16842931 is also position 0 of ATTR_SET_40, ATTR_SET_63 and ATTR_SET_94.
        // Each array literal creates a distinct object, so changing an element in one of these
        // arrays leaves the others unchanged.
        ATTR_SET_2 = new int[]{16842931};
        // 16843071 also sits at position 0 of ATTR_SET_25 and at position 3 of ATTR_SET_123.
        ATTR_SET_3 = new int[]{16843071};
        // A zero-length array rather than null: a loop over it runs no iterations and its length
        // reads 0, while indexing any position throws ArrayIndexOutOfBoundsException.
        ATTR_SET_4 = new int[0];
        // Five of these six ids also appear in ATTR_SET_1; 2130903284 does not.
        ATTR_SET_5 = new int[]{2130903118, 2130903125, 2130903284, 2130903622, 2130904167, 2130904338};
        ATTR_SET_6 = new int[]{2130903531, 2130903670};
        // Ids in this array, as in most arrays here, appear in ascending numeric order, with the
        // single smaller id 16842994 first.
        ATTR_SET_7 = new int[]{16842994, 2130903181, 2130903182, 2130903834, 2130903835, 2130903966, 2130904110, 2130904112};
        // Same six ids in the same order as ATTR_SET_114, but a separate array object, so a change
        // to one is not reflected in the other.
        ATTR_SET_8 = new int[]{16843036, 16843156, 16843157, 16843158, 16843532, 16843533};
        // Its last id, 16843161, also opens ATTR_SET_10 and is the only element of ATTR_SET_115.
        ATTR_SET_9 = new int[]{16842960, 16843161};
        ATTR_SET_10 = new int[]{16843161, 16843849, 16843850, 16843851};
        // Eight ids with a constant for each position. Worked example:
        // ATTR_SET_11[ATTR_SET_11_INDEX_3] reads position 3, which holds 2130903507.
        ATTR_SET_11 = new int[]{16842964, 16843919, 16844096, 2130903507, 2130903532, 2130903824, 2130903825, 2130904151};
        // Each constant is assigned the literal of its own position. If an id were inserted at
        // position 0 of ATTR_SET_11, ATTR_SET_11_INDEX_3 would still be 3 but would then select
        // 16844096 instead of 2130903507.
        ATTR_SET_11_INDEX_0 = 0;
        ATTR_SET_11_INDEX_1 = 1;
        ATTR_SET_11_INDEX_2 = 2;
        ATTR_SET_11_INDEX_3 = 3;
        ATTR_SET_11_INDEX_4 = 4;
        ATTR_SET_11_INDEX_5 = 5;
        ATTR_SET_11_INDEX_6 = 6;
        ATTR_SET_11_INDEX_7 = 7;
        // Four ids with no position constants.
        ATTR_SET_12 = new int[]{2130904145, 2130904146, 2130904148, 2130904149};
        // Worked example: ATTR_SET_13[ATTR_SET_13_INDEX_2] reads 2130903821.
        ATTR_SET_13 = new int[]{2130903819, 2130903820, 2130903821};
        ATTR_SET_13_INDEX_0 = 0;
        ATTR_SET_13_INDEX_1 = 1;
        ATTR_SET_13_INDEX_2 = 2;
        // Like ATTR_SET_15 below, this array pairs one smaller id at position 0 with three larger
        // ids.
        ATTR_SET_14 = new int[]{16843033, 2130904135, 2130904323, 2130904324};
        ATTR_SET_15 = new int[]{16843074, 2130904319, 2130904320, 2130904321};
        ATTR_SET_16 = new int[]{16842804, 16843117, 16843118, 16843119, 16843120, 16843666, 16843667};
        // Holds 22 ids. Its last four after 2130903827, from 2130903597 to 2130904295, minus
        // 2130903728 and 2130903827, also appear as positions 12 to 15 of ATTR_SET_121, and its
        // first id 16842804 also opens ATTR_SET_26, ATTR_SET_79, ATTR_SET_124 and ATTR_SET_126.
        ATTR_SET_17 = new int[]{16842804, 2130903110, 2130903111, 2130903112, 2130903113, 2130903114, 2130903488, 2130903489,
                2130903490, 2130903491, 2130903493, 2130903494, 2130903495, 2130903496, 2130903511, 2130903564,
                2130903597, 2130903606, 2130903728, 2130903827, 2130904222, 2130904295};
        // Holds well over a hundred ids and no position constants, so any lookup into it must use
        // a literal index or a search.
        ATTR_SET_18 = new int[]{16842839, 16842926, 2130903043, 2130903044, 2130903045, 2130903046, 2130903047, 2130903048,
                2130903049, 2130903050, 2130903051, 2130903052, 2130903053, 2130903054, 2130903055, 2130903057,
                2130903058, 2130903059, 2130903060, 2130903061, 2130903062, 2130903063, 2130903064, 2130903065,
                2130903066, 2130903067, 2130903068, 2130903069, 2130903070, 2130903071, 2130903072, 2130903073,
                2130903074, 2130903075, 2130903080, 2130903082, 2130903083, 2130903084, 2130903085, 2130903109,
                2130903155, 2130903174, 2130903175, 2130903176, 2130903177, 2130903178, 2130903184, 2130903185,
                2130903225, 2130903234, 2130903297, 2130903300, 2130903301, 2130903303, 2130903304, 2130903305,
                2130903308, 2130903347, 2130903349, 2130903367, 2130903410, 2130903466, 2130903467, 2130903468,
                2130903476, 2130903481, 2130903500, 2130903501, 2130903504, 2130903505, 2130903506, 2130903638,
                2130903657, 2130903830, 2130903831, 2130903832, 2130903833, 2130903836, 2130903837, 2130903838,
                2130903839, 2130903840, 2130903841, 2130903842, 2130903843, 2130903844, 2130904000, 2130904001,
                2130904002, 2130904029, 2130904031, 2130904050, 2130904052, 2130904053, 2130904054, 2130904084,
                2130904087, 2130904088, 2130904089, 2130904122, 2130904123, 2130904176, 2130904253, 2130904256,
                2130904257, 2130904258, 2130904262, 2130904263, 2130904264, 2130904265, 2130904283, 2130904284,
                2130904341, 2130904342, 2130904347, 2130904348, 2130904393, 2130904407, 2130904408, 2130904409,
                2130904410, 2130904411, 2130904412, 2130904413, 2130904414, 2130904415, 2130904416};
        // Worked example: ATTR_SET_19[ATTR_SET_19_INDEX_10] reads position 10, which holds
        // 2130904391, and INDEX_11 reads 2130904392, the last id.
        ATTR_SET_19 = new int[]{2130903119, 2130903129, 2130903130, 2130903132, 2130903133, 2130903134, 2130903640, 2130903641,
                2130903911, 2130903980, 2130904391, 2130904392};
        ATTR_SET_19_INDEX_0 = 0;
        ATTR_SET_19_INDEX_1 = 1;
        ATTR_SET_19_INDEX_2 = 2;
        ATTR_SET_19_INDEX_3 = 3;
        ATTR_SET_19_INDEX_4 = 4;
        ATTR_SET_19_INDEX_5 = 5;
        ATTR_SET_19_INDEX_6 = 6;
        ATTR_SET_19_INDEX_7 = 7;
        ATTR_SET_19_INDEX_8 = 8;
        ATTR_SET_19_INDEX_9 = 9;
        ATTR_SET_19_INDEX_10 = 10;
        ATTR_SET_19_INDEX_11 = 11;
        // Nine ids with no position constants.
        ATTR_SET_20 = new int[]{16843065, 2130903627, 2130903665, 2130903925, 2130904099, 2130904101, 2130904356, 2130904359,
                2130904361};
        // Contains 2130903993, 2130903995 and 2130903996, three of the four ids that make up
        // ATTR_SET_55.
        ATTR_SET_21 = new int[]{2130903127, 2130903507, 2130903549, 2130903550, 2130903551, 2130903552, 2130903553, 2130903630,
                2130903970, 2130903993, 2130903995, 2130903996};
        ATTR_SET_22 = new int[]{16843072, 2130903686};
        // Worked example: positions 13 through 16 hold 2130903993, 2130903995, 2130903996 and
        // 2130903999, the same run as ATTR_SET_55, and ATTR_SET_23_INDEX_17 selects 2130904093;
        // the final id 2130904096 at position 18 has no constant.
        ATTR_SET_23 = new int[]{16843039, 16843040, 16843840, 2130903127, 2130903141, 2130903142, 2130903143, 2130903144,
                2130903145, 2130903147, 2130903148, 2130903149, 2130903615, 2130903993, 2130903995, 2130903996,
                2130903999, 2130904093, 2130904096};
        ATTR_SET_23_INDEX_0 = 0;
        ATTR_SET_23_INDEX_1 = 1;
        ATTR_SET_23_INDEX_2 = 2;
        ATTR_SET_23_INDEX_3 = 3;
        ATTR_SET_23_INDEX_4 = 4;
        ATTR_SET_23_INDEX_5 = 5;
        ATTR_SET_23_INDEX_6 = 6;
        ATTR_SET_23_INDEX_7 = 7;
        ATTR_SET_23_INDEX_8 = 8;
        ATTR_SET_23_INDEX_9 = 9;
        ATTR_SET_23_INDEX_10 = 10;
        ATTR_SET_23_INDEX_11 = 11;
        ATTR_SET_23_INDEX_12 = 12;
        ATTR_SET_23_INDEX_13 = 13;
        ATTR_SET_23_INDEX_14 = 14;
        ATTR_SET_23_INDEX_15 = 15;
        ATTR_SET_23_INDEX_16 = 16;
        ATTR_SET_23_INDEX_17 = 17;
        ATTR_SET_24 = new int[]{2130903089};
        // Thirteen ids; its five ids from 2130903401 to 2130903407 are also in ATTR_SET_108, which
        // holds the full run 2130903401 to 2130903407.
        ATTR_SET_25 = new int[]{16843071, 16843072, 2130903197, 2130903198, 2130903199, 2130903201, 2130903202, 2130903203,
                2130903401, 2130903402, 2130903404, 2130903405, 2130903407};
        // Holds 42 ids. Worked examples: ATTR_SET_26_INDEX_37 selects 2130904093, INDEX_39 selects
        // 2130904106 and INDEX_41 selects 2130904300, the last id. The unnamed positions hold
        // 16842904 at 2 and 2130904096 at 38.
        ATTR_SET_26 = new int[]{16842804, 16842901, 16842904, 16842923, 16843039, 16843087, 16843237, 2130903228, 2130903229,
                2130903232, 2130903233, 2130903235, 2130903236, 2130903237, 2130903239, 2130903240, 2130903241,
                2130903242, 2130903243, 2130903244, 2130903245, 2130903250, 2130903251, 2130903252, 2130903254,
                2130903276, 2130903277, 2130903278, 2130903279, 2130903281, 2130903282, 2130903283, 2130903521,
                2130903628, 2130903644, 2130903649, 2130904067, 2130904093, 2130904096, 2130904106, 2130904285,
                2130904300};
        ATTR_SET_26_INDEX_0 = 0;
        ATTR_SET_26_INDEX_1 = 1;
        ATTR_SET_26_INDEX_3 = 3;
        ATTR_SET_26_INDEX_4 = 4;
        ATTR_SET_26_INDEX_5 = 5;
        ATTR_SET_26_INDEX_6 = 6;
        ATTR_SET_26_INDEX_7 = 7;
        ATTR_SET_26_INDEX_8 = 8;
        ATTR_SET_26_INDEX_9 = 9;
        ATTR_SET_26_INDEX_10 = 10;
        ATTR_SET_26_INDEX_11 = 11;
        ATTR_SET_26_INDEX_12 = 12;
        ATTR_SET_26_INDEX_13 = 13;
        ATTR_SET_26_INDEX_14 = 14;
        ATTR_SET_26_INDEX_15 = 15;
        ATTR_SET_26_INDEX_16 = 16;
        ATTR_SET_26_INDEX_17 = 17;
        ATTR_SET_26_INDEX_18 = 18;
        ATTR_SET_26_INDEX_19 = 19;
        ATTR_SET_26_INDEX_20 = 20;
        ATTR_SET_26_INDEX_21 = 21;
        ATTR_SET_26_INDEX_22 = 22;
        ATTR_SET_26_INDEX_23 = 23;
        ATTR_SET_26_INDEX_24 = 24;
        ATTR_SET_26_INDEX_25 = 25;
        ATTR_SET_26_INDEX_26 = 26;
        ATTR_SET_26_INDEX_27 = 27;
        ATTR_SET_26_INDEX_28 = 28;
        ATTR_SET_26_INDEX_29 = 29;
        ATTR_SET_26_INDEX_30 = 30;
        ATTR_SET_26_INDEX_31 = 31;
        ATTR_SET_26_INDEX_32 = 32;
        ATTR_SET_26_INDEX_33 = 33;
        ATTR_SET_26_INDEX_34 = 34;
        ATTR_SET_26_INDEX_35 = 35;
        ATTR_SET_26_INDEX_36 = 36;
        ATTR_SET_26_INDEX_37 = 37;
        ATTR_SET_26_INDEX_39 = 39;
        ATTR_SET_26_INDEX_40 = 40;
        ATTR_SET_26_INDEX_41 = 41;
        // 2130904090 and 2130904114 appear here at positions 4 and 6 but in ATTR_SET_70 at
        // positions 1 and 2, so constants are not interchangeable between sets:
        // ATTR_SET_27_INDEX_4 and ATTR_SET_70_INDEX_1 name the same id through different
        // positions.
        ATTR_SET_27 = new int[]{2130903227, 2130903246, 2130903247, 2130903248, 2130904090, 2130904113, 2130904114};
        ATTR_SET_27_INDEX_0 = 0;
        ATTR_SET_27_INDEX_1 = 1;
        ATTR_SET_27_INDEX_2 = 2;
        ATTR_SET_27_INDEX_3 = 3;
        ATTR_SET_27_INDEX_4 = 4;
        ATTR_SET_27_INDEX_5 = 5;
        ATTR_SET_27_INDEX_6 = 6;
        // Three ids with no position constants.
        ATTR_SET_28 = new int[]{2130903666, 2130903668, 2130903669};
        ATTR_SET_29 = new int[]{2130903271, 2130903274};
        ATTR_SET_29_INDEX_0 = 0;
        ATTR_SET_29_INDEX_1 = 1;
        // Position 1 holds 2130903899, which is also the only element of ATTR_SET_100;
        // ATTR_SET_30_INDEX_1 is 1 while ATTR_SET_100_INDEX_0 is 0 for that same id.
        ATTR_SET_30 = new int[]{2130903272, 2130903899, 2130904091};
        ATTR_SET_30_INDEX_0 = 0;
        ATTR_SET_30_INDEX_1 = 1;
        ATTR_SET_30_INDEX_2 = 2;
        // Worked example: ATTR_SET_31_INDEX_18 selects 2130904325, an id also present in
        // ATTR_SET_1 and ATTR_SET_125, and INDEX_22 selects 2130904339, the last id.
        ATTR_SET_31 = new int[]{2130903288, 2130903289, 2130903290, 2130903408, 2130903534, 2130903535, 2130903536, 2130903537,
                2130903538, 2130903539, 2130903540, 2130903541, 2130903548, 2130903608, 2130903915, 2130904077,
                2130904079, 2130904152, 2130904325, 2130904327, 2130904328, 2130904335, 2130904339};
        ATTR_SET_31_INDEX_0 = 0;
        ATTR_SET_31_INDEX_1 = 1;
        ATTR_SET_31_INDEX_2 = 2;
        ATTR_SET_31_INDEX_3 = 3;
        ATTR_SET_31_INDEX_4 = 4;
        ATTR_SET_31_INDEX_5 = 5;
        ATTR_SET_31_INDEX_6 = 6;
        ATTR_SET_31_INDEX_7 = 7;
        ATTR_SET_31_INDEX_8 = 8;
        ATTR_SET_31_INDEX_9 = 9;
        ATTR_SET_31_INDEX_10 = 10;
        ATTR_SET_31_INDEX_11 = 11;
        ATTR_SET_31_INDEX_12 = 12;
        ATTR_SET_31_INDEX_13 = 13;
        ATTR_SET_31_INDEX_14 = 14;
        ATTR_SET_31_INDEX_15 = 15;
        ATTR_SET_31_INDEX_16 = 16;
        ATTR_SET_31_INDEX_17 = 17;
        ATTR_SET_31_INDEX_18 = 18;
        ATTR_SET_31_INDEX_19 = 19;
        ATTR_SET_31_INDEX_20 = 20;
        ATTR_SET_31_INDEX_21 = 21;
        ATTR_SET_31_INDEX_22 = 22;
        // Two ids, each with a constant.
        ATTR_SET_32 = new int[]{2130903742, 2130903743};
        ATTR_SET_32_INDEX_0 = 0;
        ATTR_SET_32_INDEX_1 = 1;
        ATTR_SET_33 = new int[]{16843173, 16843551, 16844359, 2130903090, 2130903715};
        // Includes 2130903186, which is also position 0 of both ATTR_SET_74 and ATTR_SET_76.
        ATTR_SET_34 = new int[]{16843015, 2130903179, 2130903186, 2130903187};
        // ATTR_SET_35, ATTR_SET_36, ATTR_SET_38 and ATTR_SET_61 share a long run of ids starting
        // at 2130903747, but the runs are not identical, so each array has to be edited on its own
        // rather than copied from another.
        ATTR_SET_35 = new int[]{16842948, 16842960, 16842972, 16842996, 16842997, 16842999, 16843000, 16843001, 16843002,
                16843039, 16843040, 16843071, 16843072, 16843551, 16843552, 16843553, 16843554, 16843555, 16843556,
                16843557, 16843558, 16843559, 16843560, 16843701, 16843702, 16843770, 16843840, 2130903096, 2130903097,
                2130903136, 2130903137, 2130903138, 2130903221, 2130903389, 2130903390, 2130903487, 2130903577,
                2130903578, 2130903579, 2130903580, 2130903581, 2130903582, 2130903583, 2130903584, 2130903585,
                2130903586, 2130903587, 2130903588, 2130903589, 2130903591, 2130903592, 2130903593, 2130903594,
                2130903595, 2130903618, 2130903747, 2130903748, 2130903749, 2130903750, 2130903751, 2130903752,
                2130903753, 2130903754, 2130903755, 2130903756, 2130903757, 2130903758, 2130903759, 2130903760,
                2130903761, 2130903762, 2130903763, 2130903764, 2130903765, 2130903766, 2130903767, 2130903768,
                2130903769, 2130903770, 2130903771, 2130903772, 2130903773, 2130903774, 2130903775, 2130903776,
                2130903777, 2130903778, 2130903779, 2130903780, 2130903781, 2130903782, 2130903783, 2130903784,
                2130903785, 2130903786, 2130903787, 2130903788, 2130903789, 2130903790, 2130903791, 2130903792,
                2130903794, 2130903795, 2130903799, 2130903800, 2130903801, 2130903802, 2130903803, 2130903804,
                2130903805, 2130903809, 2130903823, 2130903960, 2130903961, 2130904008, 2130904016, 2130904022,
                2130904044, 2130904045, 2130904046, 2130904364, 2130904366, 2130904368, 2130904398};
        // Like ATTR_SET_35 it begins with 16842948, but it inserts 16842965 through 16842969
        // before 16842972, so shared ids sit at different positions in the two arrays.
        ATTR_SET_36 = new int[]{16842948, 16842965, 16842966, 16842967, 16842968, 16842969, 16842972, 16842996, 16842997,
                16842998, 16842999, 16843000, 16843001, 16843002, 16843039, 16843040, 16843071, 16843072, 16843699,
                16843700, 16843701, 16843702, 16843840, 16844091, 16844092, 2130903136, 2130903137, 2130903138,
                2130903221, 2130903258, 2130903259, 2130903260, 2130903261, 2130903262, 2130903386, 2130903389,
                2130903390, 2130903577, 2130903578, 2130903579, 2130903580, 2130903581, 2130903582, 2130903583,
                2130903584, 2130903585, 2130903586, 2130903587, 2130903588, 2130903589, 2130903591, 2130903592,
                2130903593, 2130903594, 2130903595, 2130903618, 2130903735, 2130903747, 2130903748, 2130903749,
                2130903750, 2130903751, 2130903752, 2130903753, 2130903754, 2130903755, 2130903756, 2130903757,
                2130903758, 2130903759, 2130903760, 2130903761, 2130903762, 2130903763, 2130903764, 2130903765,
                2130903766, 2130903767, 2130903768, 2130903769, 2130903770, 2130903771, 2130903772, 2130903773,
                2130903774, 2130903775, 2130903776, 2130903777, 2130903778, 2130903779, 2130903780, 2130903781,
                2130903782, 2130903783, 2130903784, 2130903785, 2130903786, 2130903787, 2130903788, 2130903789,
                2130903790, 2130903791, 2130903792, 2130903794, 2130903795, 2130903799, 2130903800, 2130903801,
                2130903802, 2130903803, 2130903804, 2130903805, 2130903809, 2130903814, 2130903823};
        ATTR_SET_37 = new int[]{2130903392, 2130904021};
        // Unlike ATTR_SET_35, this copy of the shared run leaves out 2130903765 and 2130903788.
        ATTR_SET_38 = new int[]{16842948, 16842960, 16842972, 16842996, 16842997, 16842999, 16843000, 16843001, 16843002,
                16843039, 16843040, 16843071, 16843072, 16843189, 16843190, 16843551, 16843552, 16843553, 16843554,
                16843555, 16843556, 16843557, 16843558, 16843559, 16843560, 16843701, 16843702, 16843770, 16843840,
                2130903096, 2130903097, 2130903136, 2130903137, 2130903138, 2130903221, 2130903385, 2130903389,
                2130903390, 2130903464, 2130903487, 2130903577, 2130903578, 2130903579, 2130903580, 2130903581,
                2130903582, 2130903583, 2130903584, 2130903585, 2130903586, 2130903587, 2130903588, 2130903589,
                2130903591, 2130903592, 2130903593, 2130903594, 2130903595, 2130903618, 2130903747, 2130903748,
                2130903749, 2130903750, 2130903751, 2130903752, 2130903753, 2130903754, 2130903755, 2130903756,
                2130903757, 2130903758, 2130903759, 2130903760, 2130903761, 2130903762, 2130903763, 2130903764,
                2130903766, 2130903767, 2130903768, 2130903769, 2130903770, 2130903771, 2130903772, 2130903773,
                2130903774, 2130903775, 2130903776, 2130903777, 2130903778, 2130903779, 2130903780, 2130903781,
                2130903782, 2130903783, 2130903784, 2130903785, 2130903786, 2130903787, 2130903789, 2130903790,
                2130903791, 2130903792, 2130903794, 2130903795, 2130903799, 2130903800, 2130903801, 2130903802,
                2130903803, 2130903804, 2130903805, 2130903809, 2130903823, 2130903960, 2130903961, 2130904008,
                2130904016, 2130904022, 2130904046, 2130904366, 2130904368};
        ATTR_SET_39 = new int[]{2130903714, 2130904150};
        // Starts with 16842931, the same id held alone in ATTR_SET_2.
        ATTR_SET_40 = new int[]{16842931, 2130903739, 2130903740, 2130903741, 2130903793, 2130903807, 2130903808};
        // Eleven ids with no position constants.
        ATTR_SET_41 = new int[]{2130903107, 2130903433, 2130903434, 2130903435, 2130903436, 2130903437, 2130903438, 2130903440,
                2130903441, 2130903442, 2130903922};
        ATTR_SET_42 = new int[]{2130903103, 2130903104, 2130903135, 2130903296, 2130903492, 2130903614, 2130904121, 2130904307};
        // The single id 2130903507 recurs in many sets at different positions: 3 in ATTR_SET_11, 4
        // in ATTR_SET_46, 9 in ATTR_SET_69 and 6 in ATTR_SET_111.
        ATTR_SET_43 = new int[]{2130903507};
        ATTR_SET_44 = new int[]{2130903287, 2130903507, 2130903542, 2130903628, 2130904106, 2130904111};
        // Two ids with constants 0 and 1; ATTR_SET_47 below holds only the first of them,
        // 2130903139.
        ATTR_SET_45 = new int[]{2130903139, 2130903140};
        ATTR_SET_45_INDEX_0 = 0;
        ATTR_SET_45_INDEX_1 = 1;
        // Holds 17 ids. Worked examples: ATTR_SET_46_INDEX_12 selects 2130904067, INDEX_15 selects
        // 2130904106 and INDEX_16 selects 2130904386. The unnamed positions 13 and 14 hold
        // 2130904093 and 2130904096, the same pair that forms ATTR_SET_77.
        ATTR_SET_46 = new int[]{16842766, 2130903127, 2130903128, 2130903154, 2130903507, 2130903521, 2130903554, 2130903555,
                2130903628, 2130903642, 2130903913, 2130904039, 2130904067, 2130904093, 2130904096, 2130904106,
                2130904386};
        ATTR_SET_46_INDEX_0 = 0;
        ATTR_SET_46_INDEX_1 = 1;
        ATTR_SET_46_INDEX_2 = 2;
        ATTR_SET_46_INDEX_3 = 3;
        ATTR_SET_46_INDEX_4 = 4;
        ATTR_SET_46_INDEX_5 = 5;
        ATTR_SET_46_INDEX_6 = 6;
        ATTR_SET_46_INDEX_7 = 7;
        ATTR_SET_46_INDEX_8 = 8;
        ATTR_SET_46_INDEX_9 = 9;
        ATTR_SET_46_INDEX_10 = 10;
        ATTR_SET_46_INDEX_11 = 11;
        ATTR_SET_46_INDEX_12 = 12;
        ATTR_SET_46_INDEX_15 = 15;
        ATTR_SET_46_INDEX_16 = 16;
        ATTR_SET_47 = new int[]{2130903139};
        ATTR_SET_47_INDEX_0 = 0;
        // Two ids, each with a constant.
        ATTR_SET_48 = new int[]{2130903703, 2130903828};
        ATTR_SET_48_INDEX_0 = 0;
        ATTR_SET_48_INDEX_1 = 1;
        // Seven consecutive ids from 2130903598 through 2130903604, with no position constants.
        ATTR_SET_49 = new int[]{2130903598, 2130903599, 2130903600, 2130903601, 2130903602, 2130903603, 2130903604};
        ATTR_SET_50 = new int[]{16844082, 16844083, 16844095, 16844143, 16844144, 2130903596, 2130903605, 2130903606, 2130903607,
                2130904375};
        // Three ids with constants 0 through 2.
        ATTR_SET_51 = new int[]{16843017, 16843264, 2130903609};
        ATTR_SET_51_INDEX_0 = 0;
        ATTR_SET_51_INDEX_1 = 1;
        ATTR_SET_51_INDEX_2 = 2;
        ATTR_SET_52 = new int[]{16843165, 16843166, 16843169, 16843170, 16843171, 16843172, 16843265, 16843275, 16844048,
                16844049, 16844050, 16844051};
        ATTR_SET_53 = new int[]{16843173, 16844052};
        // Fourteen ids with no position constants.
        ATTR_SET_54 = new int[]{2130903092, 2130903150, 2130903173, 2130903409, 2130903430, 2130903658, 2130903659, 2130903660,
                2130903661, 2130903991, 2130904069, 2130904070, 2130904074, 2130904400};
        // The same four ids occupy positions 13 through 16 of ATTR_SET_23.
        ATTR_SET_55 = new int[]{2130903993, 2130903995, 2130903996, 2130903999};
        // Nineteen ids; ATTR_SET_57 and ATTR_SET_59 below reuse most of its smaller ids but drop
        // 16843552 and 16843553.
        ATTR_SET_56 = new int[]{16843551, 16843552, 16843553, 16843554, 16843555, 16843556, 16843557, 16843558, 16843559,
                16843560, 16843770, 16843840, 2130903432, 2130903612, 2130903960, 2130903962, 2130904364, 2130904366,
                2130904368};
        // ATTR_SET_57 and ATTR_SET_59 both hold 21 ids and agree on their first 16, but their
        // tails differ by one step: this one ends with 2130904402 through 2130904406, ATTR_SET_59
        // with 2130904401 through 2130904405. Position 16 therefore holds 2130904402 here and
        // 2130904401 there.
        ATTR_SET_57 = new int[]{16843551, 16843554, 16843555, 16843556, 16843557, 16843558, 16843559, 16843560, 16843770,
                16843840, 2130903432, 2130903612, 2130903960, 2130903962, 2130904366, 2130904368, 2130904402,
                2130904403, 2130904404, 2130904405, 2130904406};
        // Twelve ids with no position constants.
        ATTR_SET_58 = new int[]{2130903432, 2130903487, 2130903612, 2130903712, 2130903962, 2130904008, 2130904011, 2130904012,
                2130904013, 2130904014, 2130904115, 2130904366};
        ATTR_SET_59 = new int[]{16843551, 16843554, 16843555, 16843556, 16843557, 16843558, 16843559, 16843560, 16843770,
                16843840, 2130903432, 2130903612, 2130903960, 2130903962, 2130904366, 2130904368, 2130904401,
                2130904402, 2130904403, 2130904404, 2130904405};
        // Thirteen ids with no position constants.
        ATTR_SET_60 = new int[]{2130903612, 2130903962, 2130903963, 2130903964, 2130903982, 2130903984, 2130903985, 2130904372,
                2130904373, 2130904374, 2130904395, 2130904396, 2130904397};
        // Part of the shared run described at ATTR_SET_35, but this copy leaves out 2130903781 and
        // adds four ids after 2130903823.
        ATTR_SET_61 = new int[]{16842948, 16842996, 16842997, 16842999, 16843000, 16843001, 16843002, 16843701, 16843702,
                2130903136, 2130903137, 2130903138, 2130903221, 2130903389, 2130903390, 2130903618, 2130903747,
                2130903748, 2130903749, 2130903750, 2130903751, 2130903752, 2130903753, 2130903754, 2130903755,
                2130903756, 2130903757, 2130903758, 2130903759, 2130903760, 2130903761, 2130903762, 2130903763,
                2130903764, 2130903765, 2130903766, 2130903767, 2130903768, 2130903769, 2130903770, 2130903771,
                2130903772, 2130903773, 2130903774, 2130903775, 2130903776, 2130903777, 2130903778, 2130903779,
                2130903780, 2130903782, 2130903783, 2130903784, 2130903785, 2130903786, 2130903787, 2130903788,
                2130903789, 2130903790, 2130903791, 2130903792, 2130903794, 2130903795, 2130903799, 2130903800,
                2130903801, 2130903802, 2130903803, 2130903804, 2130903805, 2130903809, 2130903823, 2130903912,
                2130903917, 2130903924, 2130903928};
        // Nine ids; 16842948 here is at position 1, not position 0 as in ATTR_SET_35.
        ATTR_SET_62 = new int[]{16842927, 16842948, 16843046, 16843047, 16843048, 2130903470, 2130903479, 2130903918, 2130904105};
        ATTR_SET_63 = new int[]{16842931, 16842996, 16842997, 16843137};
        ATTR_SET_64 = new int[]{2130903663, 2130903667};
        ATTR_SET_65 = new int[]{16843436, 16843437};
        ATTR_SET_66 = new int[]{2130903120, 2130903121, 2130903122, 2130903123};
        ATTR_SET_67 = new int[]{2130903869, 2130903870, 2130903871, 2130903872, 2130903873, 2130903874};
        // A single id with constant 0.
        ATTR_SET_68 = new int[]{16843296};
        ATTR_SET_68_INDEX_0 = 0;
        // Holds 21 ids. Worked examples: ATTR_SET_69_INDEX_9 selects 2130903507, INDEX_19 selects
        // 2130904154 and INDEX_20 selects 2130904155. Unnamed positions 17 and 18 hold 2130904093
        // and 2130904096.
        ATTR_SET_69 = new int[]{16842964, 16843191, 16843192, 16843193, 16843194, 16843237, 2130903127, 2130903128, 2130903418,
                2130903507, 2130903643, 2130903645, 2130903646, 2130903647, 2130903650, 2130903651, 2130904067,
                2130904093, 2130904096, 2130904154, 2130904155};
        ATTR_SET_69_INDEX_0 = 0;
        ATTR_SET_69_INDEX_1 = 1;
        ATTR_SET_69_INDEX_2 = 2;
        ATTR_SET_69_INDEX_3 = 3;
        ATTR_SET_69_INDEX_4 = 4;
        ATTR_SET_69_INDEX_5 = 5;
        ATTR_SET_69_INDEX_6 = 6;
        ATTR_SET_69_INDEX_7 = 7;
        ATTR_SET_69_INDEX_8 = 8;
        ATTR_SET_69_INDEX_9 = 9;
        ATTR_SET_69_INDEX_10 = 10;
        ATTR_SET_69_INDEX_11 = 11;
        ATTR_SET_69_INDEX_12 = 12;
        ATTR_SET_69_INDEX_13 = 13;
        ATTR_SET_69_INDEX_14 = 14;
        ATTR_SET_69_INDEX_15 = 15;
        ATTR_SET_69_INDEX_16 = 16;
        ATTR_SET_69_INDEX_19 = 19;
        ATTR_SET_69_INDEX_20 = 20;
        // Three ids with constants 0 through 2; see ATTR_SET_27 for the two ids it shares at other
        // positions.
        ATTR_SET_70 = new int[]{2130903226, 2130904090, 2130904114};
        ATTR_SET_70_INDEX_0 = 0;
        ATTR_SET_70_INDEX_1 = 1;
        ATTR_SET_70_INDEX_2 = 2;
        // Holds ten ids. Worked examples: ATTR_SET_71_INDEX_6 selects 2130904051 and INDEX_9
        // selects 2130904425; the unnamed positions hold 16843277 at 0 and 2130903976 at 5.
        ATTR_SET_71 = new int[]{16843277, 2130903445, 2130903446, 2130903447, 2130903448, 2130903976, 2130904051, 2130904423,
                2130904424, 2130904425};
        ATTR_SET_71_INDEX_1 = 1;
        ATTR_SET_71_INDEX_2 = 2;
        ATTR_SET_71_INDEX_3 = 3;
        ATTR_SET_71_INDEX_4 = 4;
        ATTR_SET_71_INDEX_6 = 6;
        ATTR_SET_71_INDEX_7 = 7;
        ATTR_SET_71_INDEX_8 = 8;
        ATTR_SET_71_INDEX_9 = 9;
        // Its first four ids equal positions 1 through 4 of ATTR_SET_69, so ATTR_SET_72_INDEX_0
        // and ATTR_SET_69_INDEX_1 both select 16843191 through different arrays.
        ATTR_SET_72 = new int[]{16843191, 16843192, 16843193, 16843194, 2130903684, 2130903696, 2130903697, 2130903704,
                2130903705, 2130903709};
        ATTR_SET_72_INDEX_0 = 0;
        ATTR_SET_72_INDEX_1 = 1;
        ATTR_SET_72_INDEX_2 = 2;
        ATTR_SET_72_INDEX_3 = 3;
        ATTR_SET_72_INDEX_4 = 4;
        ATTR_SET_72_INDEX_5 = 5;
        ATTR_SET_72_INDEX_6 = 6;
        ATTR_SET_72_INDEX_7 = 7;
        ATTR_SET_72_INDEX_8 = 8;
        ATTR_SET_72_INDEX_9 = 9;
        // Twelve ids with no position constants.
        ATTR_SET_73 = new int[]{16843237, 2130903200, 2130903228, 2130903230, 2130903231, 2130903232, 2130904067, 2130904093,
                2130904096, 2130904147, 2130904154, 2130904155};
        // Same contents and constants as ATTR_SET_76 but a separate array object; its second id,
        // 2130904388, is also the only element of ATTR_SET_118.
        ATTR_SET_74 = new int[]{2130903186, 2130904388};
        ATTR_SET_74_INDEX_0 = 0;
        ATTR_SET_74_INDEX_1 = 1;
        ATTR_SET_75 = new int[]{2130903471, 2130903477, 2130903478, 2130903480};
        ATTR_SET_76 = new int[]{2130903186, 2130904388};
        ATTR_SET_76_INDEX_0 = 0;
        ATTR_SET_76_INDEX_1 = 1;
        // The pair 2130904093 and 2130904096 appears in several other arrays, where it is usually
        // left without constants.
        ATTR_SET_77 = new int[]{2130904093, 2130904096};
        ATTR_SET_77_INDEX_0 = 0;
        ATTR_SET_77_INDEX_1 = 1;
        // ATTR_SET_78 and ATTR_SET_79 differ only at position 0, so INDEX_1 and INDEX_2 of either
        // one select 16844159 and 2130903827.
        ATTR_SET_78 = new int[]{16843958, 16844159, 2130903827};
        ATTR_SET_78_INDEX_0 = 0;
        ATTR_SET_78_INDEX_1 = 1;
        ATTR_SET_78_INDEX_2 = 2;
        ATTR_SET_79 = new int[]{16842804, 16844159, 2130903827};
        ATTR_SET_79_INDEX_0 = 0;
        ATTR_SET_79_INDEX_1 = 1;
        ATTR_SET_79_INDEX_2 = 2;
        ATTR_SET_80 = new int[]{2130903273, 2130903713};
        // Three ids with constants 0 through 2.
        ATTR_SET_81 = new int[]{2130903970, 2130904164, 2130904326};
        ATTR_SET_81_INDEX_0 = 0;
        ATTR_SET_81_INDEX_1 = 1;
        ATTR_SET_81_INDEX_2 = 2;
        // Six ids; ATTR_SET_83 below holds five of them, all but 16843232.
        ATTR_SET_82 = new int[]{16842766, 16842960, 16843156, 16843230, 16843231, 16843232};
        // Twenty-three ids with no position constants.
        ATTR_SET_83 = new int[]{16842754, 16842766, 16842960, 16843014, 16843156, 16843230, 16843231, 16843233, 16843234,
                16843235, 16843236, 16843237, 16843375, 2130903056, 2130903076, 2130903078, 2130903091, 2130903394,
                2130903650, 2130903651, 2130903981, 2130904100, 2130904350};
        // Nine ids with no position constants.
        ATTR_SET_84 = new int[]{16842926, 16843052, 16843053, 16843054, 16843055, 16843056, 16843057, 2130904038, 2130904157};
        ATTR_SET_85 = new int[]{2130903929, 2130903930, 2130903931, 2130903932, 2130903933, 2130903934};
        // Ten ids with no position constants.
        ATTR_SET_86 = new int[]{2130903096, 2130903097, 2130903487, 2130903959, 2130903961, 2130904008, 2130904044, 2130904045,
                2130904046, 2130904366};
        ATTR_SET_87 = new int[]{2130903983, 2130903986};
        ATTR_SET_88 = new int[]{2130903100, 2130903431, 2130903735, 2130903937, 2130903960, 2130904107};
        ATTR_SET_89 = new int[]{2130903457, 2130903736};
        ATTR_SET_90 = new int[]{2130904218, 2130904219, 2130904220};
        // Five ids; its last, 2130904093, is one of the pair recurring across many arrays.
        ATTR_SET_91 = new int[]{16843093, 16843097, 16843173, 2130903868, 2130904093};
        // Fourteen ids with no position constants.
        ATTR_SET_92 = new int[]{2130903127, 2130903507, 2130903682, 2130903683, 2130903688, 2130903689, 2130903693, 2130903694,
                2130903695, 2130903707, 2130903708, 2130903709, 2130903719, 2130903919};
        ATTR_SET_93 = new int[]{2130903621, 2130903691, 2130903920};
        // Starts with 16842931, as ATTR_SET_2, ATTR_SET_40 and ATTR_SET_63 do.
        ATTR_SET_94 = new int[]{16842931, 16842964, 16842973, 16843039, 2130903158, 2130903477, 2130903478, 2130903498,
                2130903507, 2130903621, 2130903683, 2130903685, 2130903687, 2130903688, 2130903689, 2130903690,
                2130903696, 2130903697, 2130903698, 2130903699, 2130903700, 2130903701, 2130903702, 2130903706,
                2130903709, 2130903710, 2130903919, 2130904093, 2130904096, 2130904158, 2130904159, 2130904160,
                2130904161, 2130904351};
        ATTR_SET_95 = new int[]{2130903269, 2130904213};
        // Nineteen ids with no position constants.
        ATTR_SET_96 = new int[]{2130903108, 2130903484, 2130903485, 2130903486, 2130903826, 2130903908, 2130903916, 2130903965,
                2130903974, 2130903988, 2130904068, 2130904130, 2130904131, 2130904132, 2130904133, 2130904134,
                2130904352, 2130904353, 2130904354};
        ATTR_SET_97 = new int[]{16843126, 16843465, 2130903990};
        ATTR_SET_98 = new int[]{2130904144};
        ATTR_SET_99 = new int[]{16842972, 16843551, 2130903781, 2130903960, 2130904398};
        // A single id with constant 0; the same id sits at position 1 of ATTR_SET_30.
        ATTR_SET_100 = new int[]{2130903899};
        ATTR_SET_100_INDEX_0 = 0;
        ATTR_SET_101 = new int[]{2130903926, 2130904390};
        ATTR_SET_102 = new int[]{2130903992, 2130903998};
        // Twelve ids; 16842948 again at position 0.
        ATTR_SET_103 = new int[]{16842948, 16842987, 16842993, 2130903556, 2130903557, 2130903558, 2130903559, 2130903560,
                2130903737, 2130904066, 2130904120, 2130904136};
        ATTR_SET_104 = new int[]{2130903674};
        // A single id with constant 0.
        ATTR_SET_105 = new int[]{2130903146};
        ATTR_SET_105_INDEX_0 = 0;
        // Seventeen ids with no position constants.
        ATTR_SET_106 = new int[]{16842970, 16843039, 16843296, 16843364, 2130903276, 2130903384, 2130903459, 2130903616,
                2130903652, 2130903734, 2130904047, 2130904048, 2130904081, 2130904082, 2130904162, 2130904171,
                2130904399};
        // Positions are not offsets from the first id: the ids skip 2130903418, so
        // ATTR_SET_107_INDEX_5 selects 2130903419, not 2130903413 plus 5.
        ATTR_SET_107 = new int[]{2130903413, 2130903414, 2130903415, 2130903416, 2130903417, 2130903419, 2130903420, 2130903421,
                2130903422, 2130903423};
        ATTR_SET_107_INDEX_0 = 0;
        ATTR_SET_107_INDEX_1 = 1;
        ATTR_SET_107_INDEX_2 = 2;
        ATTR_SET_107_INDEX_3 = 3;
        ATTR_SET_107_INDEX_4 = 4;
        ATTR_SET_107_INDEX_5 = 5;
        ATTR_SET_107_INDEX_6 = 6;
        ATTR_SET_107_INDEX_7 = 7;
        ATTR_SET_107_INDEX_8 = 8;
        ATTR_SET_107_INDEX_9 = 9;
        // Eleven ids with no position constants; it holds every id from 2130903401 through
        // 2130903407.
        ATTR_SET_108 = new int[]{2130903401, 2130903402, 2130903403, 2130903404, 2130903405, 2130903406, 2130903407, 2130904093,
                2130904096, 2130904154, 2130904155};
        // Twenty-two ids with no position constants.
        ATTR_SET_109 = new int[]{16842766, 16842788, 16843078, 16843486, 16843487, 2130903619, 2130903620, 2130903717, 2130903718,
                2130904308, 2130904309, 2130904310, 2130904311, 2130904312, 2130904316, 2130904317, 2130904318,
                2130904322, 2130904356, 2130904357, 2130904358, 2130904360};
        ATTR_SET_110 = new int[]{2130904117, 2130904118, 2130904119};
        // Worked example: ATTR_SET_111_INDEX_6 selects 2130903507 and INDEX_4 and INDEX_5 select
        // the adjacent pair 2130903127 and 2130903128.
        ATTR_SET_111 = new int[]{16843039, 2130903077, 2130903098, 2130903124, 2130903127, 2130903128, 2130903507, 2130903909};
        ATTR_SET_111_INDEX_0 = 0;
        ATTR_SET_111_INDEX_1 = 1;
        ATTR_SET_111_INDEX_2 = 2;
        ATTR_SET_111_INDEX_3 = 3;
        ATTR_SET_111_INDEX_4 = 4;
        ATTR_SET_111_INDEX_5 = 5;
        ATTR_SET_111_INDEX_6 = 6;
        ATTR_SET_111_INDEX_7 = 7;
        // Five ids with no position constants.
        ATTR_SET_112 = new int[]{16842930, 16843126, 16843131, 16843362, 2130904030};
        ATTR_SET_113 = new int[]{16842960, 2130903391};
        ATTR_SET_114 = new int[]{16843036, 16843156, 16843157, 16843158, 16843532, 16843533};
        ATTR_SET_115 = new int[]{16843161};
        ATTR_SET_116 = new int[]{2130903460};
        // Fourteen ids with no position constants.
        ATTR_SET_117 = new int[]{16843044, 16843045, 16843074, 2130904109, 2130904129, 2130904174, 2130904175, 2130904177,
                2130904313, 2130904314, 2130904315, 2130904355, 2130904362, 2130904363};
        // A single id, also the second element of ATTR_SET_74 and ATTR_SET_76.
        ATTR_SET_118 = new int[]{2130904388};
        ATTR_SET_119 = new int[]{16842754, 16842994, 16843087};
        // The ids skip 2130904206, 2130904207 and 2130904209, so ATTR_SET_120_INDEX_22 selects
        // 2130904208 and INDEX_25 selects 2130904212, the last id.
        ATTR_SET_120 = new int[]{2130904184, 2130904185, 2130904186, 2130904187, 2130904188, 2130904189, 2130904190, 2130904191,
                2130904192, 2130904193, 2130904194, 2130904195, 2130904196, 2130904197, 2130904198, 2130904199,
                2130904200, 2130904201, 2130904202, 2130904203, 2130904204, 2130904205, 2130904208, 2130904210,
                2130904211, 2130904212};
        ATTR_SET_120_INDEX_0 = 0;
        ATTR_SET_120_INDEX_1 = 1;
        ATTR_SET_120_INDEX_2 = 2;
        ATTR_SET_120_INDEX_3 = 3;
        ATTR_SET_120_INDEX_4 = 4;
        ATTR_SET_120_INDEX_5 = 5;
        ATTR_SET_120_INDEX_6 = 6;
        ATTR_SET_120_INDEX_7 = 7;
        ATTR_SET_120_INDEX_8 = 8;
        ATTR_SET_120_INDEX_9 = 9;
        ATTR_SET_120_INDEX_10 = 10;
        ATTR_SET_120_INDEX_11 = 11;
        ATTR_SET_120_INDEX_12 = 12;
        ATTR_SET_120_INDEX_13 = 13;
        ATTR_SET_120_INDEX_14 = 14;
        ATTR_SET_120_INDEX_15 = 15;
        ATTR_SET_120_INDEX_16 = 16;
        ATTR_SET_120_INDEX_17 = 17;
        ATTR_SET_120_INDEX_18 = 18;
        ATTR_SET_120_INDEX_19 = 19;
        ATTR_SET_120_INDEX_20 = 20;
        ATTR_SET_120_INDEX_21 = 21;
        ATTR_SET_120_INDEX_22 = 22;
        ATTR_SET_120_INDEX_23 = 23;
        ATTR_SET_120_INDEX_24 = 24;
        ATTR_SET_120_INDEX_25 = 25;
        // Holds 16 ids. Worked examples: ATTR_SET_121_INDEX_12 selects 2130903597 and INDEX_14
        // selects 2130904222; the unnamed positions hold 16844165 at 11, 2130903606 at 13 and
        // 2130904295 at 15.
        ATTR_SET_121 = new int[]{16842901, 16842902, 16842903, 16842904, 16842906, 16842907, 16843105, 16843106, 16843107,
                16843108, 16843692, 16844165, 2130903597, 2130903606, 2130904222, 2130904295};
        ATTR_SET_121_INDEX_0 = 0;
        ATTR_SET_121_INDEX_1 = 1;
        ATTR_SET_121_INDEX_2 = 2;
        ATTR_SET_121_INDEX_3 = 3;
        ATTR_SET_121_INDEX_4 = 4;
        ATTR_SET_121_INDEX_5 = 5;
        ATTR_SET_121_INDEX_6 = 6;
        ATTR_SET_121_INDEX_7 = 7;
        ATTR_SET_121_INDEX_8 = 8;
        ATTR_SET_121_INDEX_9 = 9;
        ATTR_SET_121_INDEX_10 = 10;
        ATTR_SET_121_INDEX_12 = 12;
        ATTR_SET_121_INDEX_14 = 14;
        // A single id with constant 0.
        ATTR_SET_122 = new int[]{2130904290};
        ATTR_SET_122_INDEX_0 = 0;
        // Holds 65 ids. Worked examples: ATTR_SET_123_INDEX_54 selects 2130904037, INDEX_57
        // selects 2130904139 and INDEX_64 selects 2130904170, the last id. The unnamed positions
        // 55 and 56 hold 2130904093 and 2130904096.
        ATTR_SET_123 = new int[]{16842766, 16842906, 16843039, 16843071, 16843088, 2130903162, 2130903163, 2130903164, 2130903165,
                2130903166, 2130903167, 2130903168, 2130903169, 2130903170, 2130903171, 2130903172, 2130903424,
                2130903425, 2130903426, 2130903427, 2130903428, 2130903429, 2130903513, 2130903514, 2130903515,
                2130903516, 2130903517, 2130903518, 2130903523, 2130903524, 2130903525, 2130903526, 2130903527,
                2130903528, 2130903529, 2130903533, 2130903623, 2130903624, 2130903625, 2130903626, 2130903632,
                2130903634, 2130903636, 2130903637, 2130904003, 2130904004, 2130904005, 2130904006, 2130904007,
                2130904018, 2130904019, 2130904020, 2130904035, 2130904036, 2130904037, 2130904093, 2130904096,
                2130904139, 2130904140, 2130904141, 2130904142, 2130904143, 2130904168, 2130904169, 2130904170};
        ATTR_SET_123_INDEX_0 = 0;
        ATTR_SET_123_INDEX_1 = 1;
        ATTR_SET_123_INDEX_2 = 2;
        ATTR_SET_123_INDEX_3 = 3;
        ATTR_SET_123_INDEX_4 = 4;
        ATTR_SET_123_INDEX_5 = 5;
        ATTR_SET_123_INDEX_6 = 6;
        ATTR_SET_123_INDEX_7 = 7;
        ATTR_SET_123_INDEX_8 = 8;
        ATTR_SET_123_INDEX_9 = 9;
        ATTR_SET_123_INDEX_10 = 10;
        ATTR_SET_123_INDEX_11 = 11;
        ATTR_SET_123_INDEX_12 = 12;
        ATTR_SET_123_INDEX_13 = 13;
        ATTR_SET_123_INDEX_14 = 14;
        ATTR_SET_123_INDEX_15 = 15;
        ATTR_SET_123_INDEX_16 = 16;
        ATTR_SET_123_INDEX_17 = 17;
        ATTR_SET_123_INDEX_18 = 18;
        ATTR_SET_123_INDEX_19 = 19;
        ATTR_SET_123_INDEX_20 = 20;
        ATTR_SET_123_INDEX_21 = 21;
        ATTR_SET_123_INDEX_22 = 22;
        ATTR_SET_123_INDEX_23 = 23;
        ATTR_SET_123_INDEX_24 = 24;
        ATTR_SET_123_INDEX_25 = 25;
        ATTR_SET_123_INDEX_26 = 26;
        ATTR_SET_123_INDEX_27 = 27;
        ATTR_SET_123_INDEX_28 = 28;
        ATTR_SET_123_INDEX_29 = 29;
        ATTR_SET_123_INDEX_30 = 30;
        ATTR_SET_123_INDEX_31 = 31;
        ATTR_SET_123_INDEX_32 = 32;
        ATTR_SET_123_INDEX_33 = 33;
        ATTR_SET_123_INDEX_34 = 34;
        ATTR_SET_123_INDEX_35 = 35;
        ATTR_SET_123_INDEX_36 = 36;
        ATTR_SET_123_INDEX_37 = 37;
        ATTR_SET_123_INDEX_38 = 38;
        ATTR_SET_123_INDEX_39 = 39;
        ATTR_SET_123_INDEX_40 = 40;
        ATTR_SET_123_INDEX_41 = 41;
        ATTR_SET_123_INDEX_42 = 42;
        ATTR_SET_123_INDEX_43 = 43;
        ATTR_SET_123_INDEX_44 = 44;
        ATTR_SET_123_INDEX_45 = 45;
        ATTR_SET_123_INDEX_46 = 46;
        ATTR_SET_123_INDEX_47 = 47;
        ATTR_SET_123_INDEX_48 = 48;
        ATTR_SET_123_INDEX_49 = 49;
        ATTR_SET_123_INDEX_50 = 50;
        ATTR_SET_123_INDEX_51 = 51;
        ATTR_SET_123_INDEX_52 = 52;
        ATTR_SET_123_INDEX_53 = 53;
        ATTR_SET_123_INDEX_54 = 54;
        ATTR_SET_123_INDEX_57 = 57;
        ATTR_SET_123_INDEX_58 = 58;
        ATTR_SET_123_INDEX_59 = 59;
        ATTR_SET_123_INDEX_60 = 60;
        ATTR_SET_123_INDEX_61 = 61;
        ATTR_SET_123_INDEX_62 = 62;
        ATTR_SET_123_INDEX_63 = 63;
        ATTR_SET_123_INDEX_64 = 64;
        // Three ids with constants 0 through 2; position 0 holds 16842804, which also opens
        // ATTR_SET_17.
        ATTR_SET_124 = new int[]{16842804, 2130903519, 2130903520};
        ATTR_SET_124_INDEX_0 = 0;
        ATTR_SET_124_INDEX_1 = 1;
        ATTR_SET_124_INDEX_2 = 2;
        // Thirty ids; it repeats the run 2130903395 through 2130903400 found in ATTR_SET_1.
        ATTR_SET_125 = new int[]{16842927, 16843072, 2130903180, 2130903285, 2130903286, 2130903395, 2130903396, 2130903397,
                2130903398, 2130903399, 2130903400, 2130903846, 2130903847, 2130903910, 2130903919, 2130903968,
                2130903969, 2130904030, 2130904163, 2130904165, 2130904166, 2130904325, 2130904329, 2130904330,
                2130904331, 2130904332, 2130904333, 2130904334, 2130904336, 2130904337};
        // Eight ids with no position constants.
        ATTR_SET_126 = new int[]{16842804, 16842904, 16842965, 16842998, 16843071, 16843072, 16843087, 2130903127};
        // Twelve ids, overlapping ATTR_SET_56 but starting at 16843552.
        ATTR_SET_127 = new int[]{16843552, 16843553, 16843554, 16843555, 16843556, 16843557, 16843558, 16843559, 16843560,
                16843770, 16843840, 2130904364};
        // Eleven ids with no position constants.
        ATTR_SET_128 = new int[]{16842960, 2130903115, 2130903387, 2130903388, 2130903502, 2130903736, 2130903957, 2130904008,
                2130904137, 2130904365, 2130904367};
        // Its first id, 2130903391, is also the second element of ATTR_SET_113.
        ATTR_SET_129 = new int[]{2130903391, 2130904061, 2130904062, 2130904063, 2130904064};
        ATTR_SET_130 = new int[]{16842752, 16842970, 2130903994, 2130903997, 2130904305};
        // The adjacent pair 2130903127 and 2130903128 also appears in ATTR_SET_46, ATTR_SET_69 and
        // ATTR_SET_111.
        ATTR_SET_131 = new int[]{16842964, 2130903127, 2130903128};
        // The single id 16842948 also opens ATTR_SET_35, ATTR_SET_36, ATTR_SET_38, ATTR_SET_61 and
        // ATTR_SET_103.
        ATTR_SET_132 = new int[]{16842948};
        // The last assignment in the block; once it completes, class initialization is finished
        // and every field keeps the values set above for the rest of the run.
        ATTR_SET_133 = new int[]{16842960, 16842994, 16842995};
    }
}
