/*
 * Supplies sets of attribute ids as int arrays and, as int constants, the positions of single
 * attributes within those sets, all fixed once by the static block. Each index constant's name
 * begins with the name of the array it points into, and its value is a position in that array. An
 * index is meaningful only for that array, since one id can sit at different positions in
 * different sets. Several sets have constants for only some of their slots.
 */
package com.aldano.resources;

/**
 * Attribute sets, named after their first attribute id and their length,
 * and the positions of single attributes inside those sets.
 */
public abstract class StyleableIds {
   /**
    * Index fields are declared in an interleaved order rather than grouped by set, so find a set's
    * constants by name, not by where they sit in this list. Each value equals the number after
    * Index, so attrs7f030040Of6Index2 is 2 and selects 2130903249 from attrs7f030040Of6.
    */
   public static final int attrs7f030040Of6Index2;
   /**
    * Of the 127 slots in attrs01010057Of127, only 0, 1, 86 and 116 through 126 get an index
    * constant here; no constant names any other slot.
    */
   public static final int attrs01010057Of127Index1;
   /**
    * Every slot of attrs01010002Of23, 0 through 22, has its own index constant, so valid values
    * run up to 22, and Index22 reads its last id, 2130904119.
    */
   public static final int attrs01010002Of23Index4;
   /**
    * attrs010100b2Of5 has constants for all five slots, 0 to 4; slot 4 holds 2130903854, an id
    * that also sits at slot 22 of attrs7f030040Of29 and slot 17 of attrs010100afOf30.
    */
   public static final int attrs010100b2Of5Index2;
   /**
    * attrs010100d4Of3 has three ids, so its constants stop at 2; its slots 1 and 2 hold 2130903113
    * and 2130903114.
    */
   public static final int attrs010100d4Of3Index1;
   /**
    * attrs7f030040Of6 is a different set from attrs7f030040Of29 even though both begin with
    * 2130903104; only the length suffix keeps their names and their index constants apart. Slot 1
    * of the six-element set has no constant.
    */
   public static final int attrs7f030040Of6Index3;
   public static final int attrs01010057Of127Index86;
   public static final int attrs01010002Of23Index5;
   public static final int attrs010100b2Of5Index3;
   public static final int attrs010100d4Of3Index2;
   public static final int attrs7f030040Of6Index4;
   public static final int attrs01010057Of127Index116;
   public static final int attrs01010002Of23Index6;
   public static final int attrs010100b2Of5Index4;
   public static final int attrs7f030040Of6Index5;
   public static final int attrs01010057Of127Index117;
   public static final int attrs01010002Of23Index7;
   /**
    * attrs010100d0Of3 starts at 16842960, which is slot 2 in attrs01010002Of23 and slot 1 in
    * attrs0101000eOf6, so one id holds a different position in each set.
    */
   public static final int attrs010100d0Of3Index0;
   public static final int attrs01010057Of127Index118;
   public static final int attrs01010002Of23Index8;
   public static final int attrs010100d0Of3Index1;
   public static final int attrs01010057Of127Index119;
   public static final int attrs01010002Of23Index9;
   /**
    * attrs01010095Of16 has constants for slots 0 to 5 and 10 to 15 only; slots 6 through 9,
    * holding 16843105 to 16843108, are not named.
    */
   public static final int attrs01010095Of16Index0;
   public static final int attrs010100d0Of3Index2;
   /**
    * All eight slots of attrs010100f2Of8 are named; slot 0 is 16842994, the same id found at slot
    * 1 of attrs010100d0Of3.
    */
   public static final int attrs010100f2Of8Index0;
   public static final int attrs01010057Of127Index120;
   public static final int attrs01010002Of23Index10;
   public static final int attrs01010095Of16Index1;
   public static final int attrs010100f2Of8Index1;
   public static final int attrs01010057Of127Index121;
   public static final int attrs01010002Of23Index11;
   public static final int attrs01010095Of16Index2;
   public static final int attrs010100f2Of8Index2;
   public static final int attrs01010057Of127Index122;
   public static final int attrs01010002Of23Index12;
   public static final int attrs01010095Of16Index3;
   public static final int attrs010100f2Of8Index3;
   public static final int attrs01010057Of127Index123;
   public static final int attrs01010002Of23Index13;
   public static final int attrs01010095Of16Index4;
   public static final int attrs010100f2Of8Index4;
   public static final int attrs01010057Of127Index124;
   public static final int attrs01010002Of23Index14;
   public static final int attrs01010095Of16Index5;
   public static final int attrs010100f2Of8Index5;
   public static final int attrs01010057Of127Index125;
   public static final int attrs01010002Of23Index15;
   public static final int attrs01010095Of16Index10;
   public static final int attrs010100f2Of8Index6;
   public static final int attrs01010057Of127Index126;
   public static final int attrs01010002Of23Index16;
   public static final int attrs01010095Of16Index11;
   public static final int attrs010100f2Of8Index7;
   public static final int attrs01010002Of23Index17;
   public static final int attrs01010095Of16Index12;
   /**
    * A one-element set has just Index0, its only valid position; the same holds for
    * attrs010100b3Of1 and attrs0101013fOf1 further down.
    */
   public static final int attrs7f03002bOf1Index0;
   public static final int attrs01010002Of23Index18;
   public static final int attrs01010095Of16Index13;
   public static final int attrs01010002Of23Index19;
   public static final int attrs01010095Of16Index14;
   /**
    * attrs01010119Of4 has constants for slots 1 to 3 but none for slot 0, which holds 16843033.
    */
   public static final int attrs01010119Of4Index1;
   /**
    * attrs01010108Of4, attrs01010142Of4 and attrs01010107Of4 each have four slots with a constant
    * for every one, 0 to 3. Each begins with one eight-digit id followed by three ten-digit ids.
    */
   public static final int attrs01010108Of4Index0;
   public static final int attrs01010002Of23Index20;
   public static final int attrs01010095Of16Index15;
   public static final int attrs01010119Of4Index2;
   public static final int attrs01010108Of4Index1;
   public static final int attrs01010002Of23Index21;
   public static final int attrs01010119Of4Index3;
   public static final int attrs01010108Of4Index2;
   public static final int attrs01010002Of23Index22;
   /**
    * attrs010100afOf30 names slot 0 and slots 2 to 29; slot 1, holding 16843072, has no constant.
    * Its first id, 16842927, is also the first of attrs010100afOf9, so again only Of30 or Of9
    * tells the two sets apart.
    */
   public static final int attrs010100afOf30Index0;
   public static final int attrs01010108Of4Index3;
   public static final int attrs010100afOf30Index2;
   public static final int attrs01010142Of4Index0;
   /**
    * Only slots 1, 5, 7 and 8 of attrs010100aeOf9 are named; slot 1 is 16843052 and slot 8 is
    * 2130903961.
    */
   public static final int attrs010100aeOf9Index1;
   public static final int attrs010100afOf30Index3;
   public static final int attrs01010142Of4Index1;
   public static final int attrs01010107Of4Index0;
   public static final int attrs010100aeOf9Index5;
   public static final int attrs010100afOf30Index4;
   public static final int attrs01010142Of4Index2;
   public static final int attrs01010107Of4Index1;
   public static final int attrs010100aeOf9Index7;
   public static final int attrs010100afOf30Index5;
   public static final int attrs01010142Of4Index3;
   public static final int attrs01010107Of4Index2;
   public static final int attrs010100aeOf9Index8;
   public static final int attrs010100afOf30Index6;
   public static final int attrs01010107Of4Index3;
   public static final int attrs010100afOf30Index7;
   /**
    * attrs01010034Of7 names all seven slots, 0 to 6. attrs01010034Of22 shares its first id,
    * 16842804, but has its own Of22 constants.
    */
   public static final int attrs01010034Of7Index0;
   /**
    * attrs01010176Of3 names slots 0 and 2 only; slot 1 holds 16843465.
    */
   public static final int attrs01010176Of3Index0;
   public static final int attrs010100afOf30Index8;
   public static final int attrs01010034Of7Index1;
   public static final int attrs01010176Of3Index2;
   public static final int attrs010100afOf30Index9;
   /**
    * attrs7f030040Of29 has 29 slots but constants for only 18 of them: 0 to 3, 7, 9, 10, 12 to 15,
    * 17, 20, 22 and 25 to 28.
    */
   public static final int attrs7f030040Of29Index0;
   public static final int attrs01010034Of7Index2;
   /**
    * Every slot of attrs010100afOf9, 0 to 8, is named; slot 5, 2130903373, also appears at slot 11
    * of attrs7f030040Of29.
    */
   public static final int attrs010100afOf9Index0;
   public static final int attrs010100afOf30Index10;
   public static final int attrs7f030040Of29Index1;
   public static final int attrs01010034Of7Index3;
   public static final int attrs010100afOf9Index1;
   public static final int attrs010100afOf30Index11;
   public static final int attrs7f030040Of29Index2;
   public static final int attrs01010034Of7Index4;
   public static final int attrs010100afOf9Index2;
   /**
    * Both slots of attrs7f03030eOf2 are named: 0 for 2130903822 and 1 for 2130903828.
    */
   public static final int attrs7f03030eOf2Index0;
   public static final int attrs010100afOf30Index12;
   public static final int attrs7f030040Of29Index3;
   public static final int attrs01010034Of7Index5;
   public static final int attrs010100afOf9Index3;
   public static final int attrs7f03030eOf2Index1;
   public static final int attrs010100afOf30Index13;
   public static final int attrs7f030040Of29Index7;
   public static final int attrs01010034Of7Index6;
   public static final int attrs010100afOf9Index4;
   public static final int attrs010100afOf30Index14;
   public static final int attrs7f030040Of29Index9;
   public static final int attrs010100afOf9Index5;
   /**
    * All 17 slots of attrs010100daOf17 are named, so its constants run from 0 to 16.
    */
   public static final int attrs010100daOf17Index0;
   public static final int attrs010100afOf30Index15;
   public static final int attrs7f030040Of29Index10;
   /**
    * attrs01010034Of22 names slots 1 to 15, 18 and 19; slots 0, 16, 17, 20 and 21 have no
    * constant. The ids in slots 16, 17, 20 and 21 are the same four that fill slots 12 to 15 of
    * attrs01010095Of16, where each one is named.
    */
   public static final int attrs01010034Of22Index1;
   public static final int attrs010100afOf9Index6;
   public static final int attrs010100daOf17Index1;
   public static final int attrs010100afOf30Index16;
   public static final int attrs7f030040Of29Index12;
   public static final int attrs01010034Of22Index2;
   public static final int attrs010100afOf9Index7;
   public static final int attrs010100daOf17Index2;
   public static final int attrs010100afOf30Index17;
   public static final int attrs7f030040Of29Index13;
   public static final int attrs01010034Of22Index3;
   public static final int attrs010100afOf9Index8;
   public static final int attrs010100daOf17Index3;
   public static final int attrs010100afOf30Index18;
   public static final int attrs7f030040Of29Index14;
   public static final int attrs01010034Of22Index4;
   public static final int attrs010100daOf17Index4;
   public static final int attrs010100afOf30Index19;
   public static final int attrs7f030040Of29Index15;
   public static final int attrs01010034Of22Index5;
   public static final int attrs010100daOf17Index5;
   public static final int attrs010100afOf30Index20;
   public static final int attrs7f030040Of29Index17;
   public static final int attrs01010034Of22Index6;
   /**
    * attrs010102acOf2 has two slots, and both are named.
    */
   public static final int attrs010102acOf2Index0;
   public static final int attrs010100daOf17Index6;
   public static final int attrs010100afOf30Index21;
   public static final int attrs7f030040Of29Index20;
   public static final int attrs01010034Of22Index7;
   public static final int attrs010102acOf2Index1;
   public static final int attrs010100daOf17Index7;
   public static final int attrs010100afOf30Index22;
   public static final int attrs7f030040Of29Index22;
   public static final int attrs01010034Of22Index8;
   public static final int attrs010100daOf17Index8;
   public static final int attrs010100afOf30Index23;
   public static final int attrs7f030040Of29Index25;
   public static final int attrs01010034Of22Index9;
   /**
    * All six slots of attrs0101000eOf6 are named. Its first five ids also occur in
    * attrs01010002Of23, but at slots 1, 2, 4, 5 and 6; for example, 16843156 is Index2 here and
    * Index4 there.
    */
   public static final int attrs0101000eOf6Index0;
   public static final int attrs010100daOf17Index9;
   public static final int attrs010100afOf30Index24;
   public static final int attrs7f030040Of29Index26;
   public static final int attrs01010034Of22Index10;
   public static final int attrs0101000eOf6Index1;
   public static final int attrs010100daOf17Index10;
   public static final int attrs010100afOf30Index25;
   public static final int attrs7f030040Of29Index27;
   public static final int attrs01010034Of22Index11;
   public static final int attrs0101000eOf6Index2;
   public static final int attrs010100daOf17Index11;
   public static final int attrs010100afOf30Index26;
   public static final int attrs7f030040Of29Index28;
   public static final int attrs01010034Of22Index12;
   public static final int attrs0101000eOf6Index3;
   public static final int attrs010100daOf17Index12;
   public static final int attrs010100afOf30Index27;
   public static final int attrs01010034Of22Index13;
   public static final int attrs0101000eOf6Index4;
   public static final int attrs010100daOf17Index13;
   public static final int attrs010100afOf30Index28;
   /**
    * attrs010100b3Of1 holds the single id 16842931, which is also slot 0 of attrs010100b3Of4.
    */
   public static final int attrs010100b3Of1Index0;
   public static final int attrs01010034Of22Index14;
   public static final int attrs0101000eOf6Index5;
   public static final int attrs010100daOf17Index14;
   public static final int attrs010100afOf30Index29;
   public static final int attrs01010034Of22Index15;
   public static final int attrs010100daOf17Index15;
   public static final int attrs0101013fOf1Index0;
   public static final int attrs01010034Of22Index18;
   public static final int attrs01010002Of23Index0;
   public static final int attrs010100daOf17Index16;
   /**
    * Only slots 0 and 4 of attrs01010000Of5 are named; they hold 16842752 and 2130904077.
    */
   public static final int attrs01010000Of5Index0;
   public static final int attrs01010034Of22Index19;
   public static final int attrs01010002Of23Index1;
   public static final int attrs01010000Of5Index4;
   public static final int attrs01010002Of23Index2;
   public static final int attrs010100b2Of5Index0;
   public static final int attrs7f030040Of6Index0;
   /**
    * Slot 0 of attrs01010057Of127 is 16842839 and slot 1 is 16842926; the latter is also slot 0 of
    * attrs010100aeOf9.
    */
   public static final int attrs01010057Of127Index0;
   public static final int attrs01010002Of23Index3;
   public static final int attrs010100b2Of5Index1;
   public static final int attrs010100d4Of3Index0;
   /**
    * The arrays are final references given a value only in the static block. Each name gives the
    * set's first id in hex followed by its length, so attrs7f030040Of29 begins with 2130903104 and
    * holds 29 ids.
    */
   public static final int[] attrs7f030040Of29;
   public static final int[] attrs010100b3Of1;
   public static final int[] attrs0101013fOf1;
   /**
    * firstEmptyAttrs and secondEmptyAttrs have length zero, so no index is valid for them, and any
    * read by position throws ArrayIndexOutOfBoundsException.
    */
   public static final int[] firstEmptyAttrs;
   public static final int[] attrs7f030040Of6;
   public static final int[] attrs7f030182Of2;
   public static final int[] attrs010100f2Of8;
   public static final int[] secondEmptyAttrs;
   public static final int[] attrs01010119Of4;
   public static final int[] attrs01010142Of4;
   public static final int[] attrs01010034Of7;
   public static final int[] attrs01010034Of22;
   /**
    * attrs01010057Of127 is the longest set, with 127 ids and valid positions 0 to 126.
    */
   public static final int[] attrs01010057Of127;
   public static final int[] attrs7f03002bOf1;
   public static final int[] attrs01010108Of4;
   public static final int[] attrs01010107Of4;
   public static final int[] attrs7f030035Of8;
   public static final int[] attrs010100afOf9;
   public static final int[] attrs010100b3Of4;
   public static final int[] attrs010102acOf2;
   public static final int[] attrs0101000eOf6;
   public static final int[] attrs01010002Of23;
   public static final int[] attrs010100aeOf9;
   public static final int[] attrs01010176Of3;
   public static final int[] attrs7f03038eOf1;
   public static final int[] attrs7f03030eOf2;
   public static final int[] attrs010100daOf17;
   public static final int[] attrs010100b2Of5;
   public static final int[] attrs01010124Of14;
   public static final int[] attrs01010095Of16;
   public static final int[] attrs010100afOf30;
   public static final int[] attrs01010000Of5;
   public static final int[] attrs010100d4Of3;
   public static final int[] attrs010100d0Of3;

   static {
      // Assignments follow the declaration order field for field. Because each field is final and
      // has no initializer, each must be assigned exactly once in this block or the class will not
      // compile.
      attrs7f030040Of6Index2 = 2;
      attrs01010057Of127Index1 = 1;
      attrs01010002Of23Index4 = 4;
      attrs010100b2Of5Index2 = 2;
      attrs010100d4Of3Index1 = 1;
      attrs7f030040Of6Index3 = 3;
      attrs01010057Of127Index86 = 86;
      attrs01010002Of23Index5 = 5;
      attrs010100b2Of5Index3 = 3;
      attrs010100d4Of3Index2 = 2;
      attrs7f030040Of6Index4 = 4;
      attrs01010057Of127Index116 = 116;
      attrs01010002Of23Index6 = 6;
      attrs010100b2Of5Index4 = 4;
      attrs7f030040Of6Index5 = 5;
      attrs01010057Of127Index117 = 117;
      attrs01010002Of23Index7 = 7;
      attrs010100d0Of3Index0 = 0;
      attrs01010057Of127Index118 = 118;
      attrs01010002Of23Index8 = 8;
      attrs010100d0Of3Index1 = 1;
      attrs01010057Of127Index119 = 119;
      attrs01010002Of23Index9 = 9;
      attrs01010095Of16Index0 = 0;
      attrs010100d0Of3Index2 = 2;
      attrs010100f2Of8Index0 = 0;
      attrs01010057Of127Index120 = 120;
      attrs01010002Of23Index10 = 10;
      attrs01010095Of16Index1 = 1;
      attrs010100f2Of8Index1 = 1;
      attrs01010057Of127Index121 = 121;
      attrs01010002Of23Index11 = 11;
      attrs01010095Of16Index2 = 2;
      attrs010100f2Of8Index2 = 2;
      attrs01010057Of127Index122 = 122;
      attrs01010002Of23Index12 = 12;
      attrs01010095Of16Index3 = 3;
      attrs010100f2Of8Index3 = 3;
      attrs01010057Of127Index123 = 123;
      attrs01010002Of23Index13 = 13;
      attrs01010095Of16Index4 = 4;
      attrs010100f2Of8Index4 = 4;
      attrs01010057Of127Index124 = 124;
      attrs01010002Of23Index14 = 14;
      attrs01010095Of16Index5 = 5;
      attrs010100f2Of8Index5 = 5;
      attrs01010057Of127Index125 = 125;
      attrs01010002Of23Index15 = 15;
      // The jump from Index5 to Index10 matches the unnamed slots 6 to 9 of attrs01010095Of16;
      // position 10 reads 16843692.
      attrs01010095Of16Index10 = 10;
      attrs010100f2Of8Index6 = 6;
      attrs01010057Of127Index126 = 126;
      attrs01010002Of23Index16 = 16;
      attrs01010095Of16Index11 = 11;
      attrs010100f2Of8Index7 = 7;
      attrs01010002Of23Index17 = 17;
      attrs01010095Of16Index12 = 12;
      attrs7f03002bOf1Index0 = 0;
      attrs01010002Of23Index18 = 18;
      attrs01010095Of16Index13 = 13;
      attrs01010002Of23Index19 = 19;
      attrs01010095Of16Index14 = 14;
      attrs01010119Of4Index1 = 1;
      attrs01010108Of4Index0 = 0;
      attrs01010002Of23Index20 = 20;
      attrs01010095Of16Index15 = 15;
      attrs01010119Of4Index2 = 2;
      attrs01010108Of4Index1 = 1;
      attrs01010002Of23Index21 = 21;
      attrs01010119Of4Index3 = 3;
      attrs01010108Of4Index2 = 2;
      attrs01010002Of23Index22 = 22;
      attrs010100afOf30Index0 = 0;
      attrs01010108Of4Index3 = 3;
      // Index2 follows Index0 directly, leaving slot 1 unnamed; Index2 reads 2130903164.
      attrs010100afOf30Index2 = 2;
      attrs01010142Of4Index0 = 0;
      attrs010100aeOf9Index1 = 1;
      attrs010100afOf30Index3 = 3;
      attrs01010142Of4Index1 = 1;
      attrs01010107Of4Index0 = 0;
      attrs010100aeOf9Index5 = 5;
      attrs010100afOf30Index4 = 4;
      attrs01010142Of4Index2 = 2;
      attrs01010107Of4Index1 = 1;
      attrs010100aeOf9Index7 = 7;
      attrs010100afOf30Index5 = 5;
      attrs01010142Of4Index3 = 3;
      attrs01010107Of4Index2 = 2;
      attrs010100aeOf9Index8 = 8;
      attrs010100afOf30Index6 = 6;
      attrs01010107Of4Index3 = 3;
      attrs010100afOf30Index7 = 7;
      attrs01010034Of7Index0 = 0;
      attrs01010176Of3Index0 = 0;
      attrs010100afOf30Index8 = 8;
      attrs01010034Of7Index1 = 1;
      attrs01010176Of3Index2 = 2;
      attrs010100afOf30Index9 = 9;
      attrs7f030040Of29Index0 = 0;
      attrs01010034Of7Index2 = 2;
      attrs010100afOf9Index0 = 0;
      attrs010100afOf30Index10 = 10;
      attrs7f030040Of29Index1 = 1;
      attrs01010034Of7Index3 = 3;
      attrs010100afOf9Index1 = 1;
      attrs010100afOf30Index11 = 11;
      attrs7f030040Of29Index2 = 2;
      attrs01010034Of7Index4 = 4;
      attrs010100afOf9Index2 = 2;
      attrs7f03030eOf2Index0 = 0;
      attrs010100afOf30Index12 = 12;
      attrs7f030040Of29Index3 = 3;
      attrs01010034Of7Index5 = 5;
      attrs010100afOf9Index3 = 3;
      attrs7f03030eOf2Index1 = 1;
      attrs010100afOf30Index13 = 13;
      // After Index3 the next named slot is 7, which holds 2130903316; slots 4 to 6 stay unnamed.
      attrs7f030040Of29Index7 = 7;
      attrs01010034Of7Index6 = 6;
      attrs010100afOf9Index4 = 4;
      attrs010100afOf30Index14 = 14;
      attrs7f030040Of29Index9 = 9;
      attrs010100afOf9Index5 = 5;
      attrs010100daOf17Index0 = 0;
      attrs010100afOf30Index15 = 15;
      attrs7f030040Of29Index10 = 10;
      attrs01010034Of22Index1 = 1;
      attrs010100afOf9Index6 = 6;
      attrs010100daOf17Index1 = 1;
      attrs010100afOf30Index16 = 16;
      attrs7f030040Of29Index12 = 12;
      attrs01010034Of22Index2 = 2;
      attrs010100afOf9Index7 = 7;
      attrs010100daOf17Index2 = 2;
      attrs010100afOf30Index17 = 17;
      attrs7f030040Of29Index13 = 13;
      attrs01010034Of22Index3 = 3;
      attrs010100afOf9Index8 = 8;
      attrs010100daOf17Index3 = 3;
      attrs010100afOf30Index18 = 18;
      attrs7f030040Of29Index14 = 14;
      attrs01010034Of22Index4 = 4;
      attrs010100daOf17Index4 = 4;
      attrs010100afOf30Index19 = 19;
      attrs7f030040Of29Index15 = 15;
      attrs01010034Of22Index5 = 5;
      attrs010100daOf17Index5 = 5;
      attrs010100afOf30Index20 = 20;
      attrs7f030040Of29Index17 = 17;
      attrs01010034Of22Index6 = 6;
      attrs010102acOf2Index0 = 0;
      attrs010100daOf17Index6 = 6;
      attrs010100afOf30Index21 = 21;
      attrs7f030040Of29Index20 = 20;
      attrs01010034Of22Index7 = 7;
      attrs010102acOf2Index1 = 1;
      attrs010100daOf17Index7 = 7;
      attrs010100afOf30Index22 = 22;
      attrs7f030040Of29Index22 = 22;
      attrs01010034Of22Index8 = 8;
      attrs010100daOf17Index8 = 8;
      attrs010100afOf30Index23 = 23;
      attrs7f030040Of29Index25 = 25;
      attrs01010034Of22Index9 = 9;
      attrs0101000eOf6Index0 = 0;
      attrs010100daOf17Index9 = 9;
      attrs010100afOf30Index24 = 24;
      attrs7f030040Of29Index26 = 26;
      attrs01010034Of22Index10 = 10;
      attrs0101000eOf6Index1 = 1;
      attrs010100daOf17Index10 = 10;
      attrs010100afOf30Index25 = 25;
      attrs7f030040Of29Index27 = 27;
      attrs01010034Of22Index11 = 11;
      attrs0101000eOf6Index2 = 2;
      attrs010100daOf17Index11 = 11;
      attrs010100afOf30Index26 = 26;
      attrs7f030040Of29Index28 = 28;
      attrs01010034Of22Index12 = 12;
      attrs0101000eOf6Index3 = 3;
      attrs010100daOf17Index12 = 12;
      attrs010100afOf30Index27 = 27;
      attrs01010034Of22Index13 = 13;
      attrs0101000eOf6Index4 = 4;
      attrs010100daOf17Index13 = 13;
      attrs010100afOf30Index28 = 28;
      attrs010100b3Of1Index0 = 0;
      attrs01010034Of22Index14 = 14;
      attrs0101000eOf6Index5 = 5;
      attrs010100daOf17Index14 = 14;
      attrs010100afOf30Index29 = 29;
      attrs01010034Of22Index15 = 15;
      attrs010100daOf17Index15 = 15;
      attrs0101013fOf1Index0 = 0;
      // Index18 follows Index15, skipping 16 and 17; slot 18 holds 2130903603.
      attrs01010034Of22Index18 = 18;
      attrs01010002Of23Index0 = 0;
      attrs010100daOf17Index16 = 16;
      attrs01010000Of5Index0 = 0;
      attrs01010034Of22Index19 = 19;
      attrs01010002Of23Index1 = 1;
      attrs01010000Of5Index4 = 4;
      attrs01010002Of23Index2 = 2;
      attrs010100b2Of5Index0 = 0;
      attrs7f030040Of6Index0 = 0;
      attrs01010057Of127Index0 = 0;
      attrs01010002Of23Index3 = 3;
      attrs010100b2Of5Index1 = 1;
      attrs010100d4Of3Index0 = 0;
      // Arrays are built after all the index constants. attrs7f030040Of29 lists its 29 ids in
      // ascending order, from 2130903104 up to 2130904111, and its Index28 reads the last one.
      attrs7f030040Of29 = new int[]{2130903104, 2130903111, 2130903112, 2130903312, 2130903313, 2130903314, 2130903315, 2130903316, 2130903317, 2130903355, 2130903372, 2130903373, 2130903404, 2130903519, 2130903526, 2130903532, 2130903533, 2130903537, 2130903556, 2130903577, 2130903701, 2130903805, 2130903854, 2130903861, 2130903862, 2130903967, 2130903971, 2130904097, 2130904111};
      attrs010100b3Of1 = new int[]{16842931};
      attrs0101013fOf1 = new int[]{16843071};
      // The two zero-length arrays are created separately, so firstEmptyAttrs and secondEmptyAttrs
      // are distinct objects: comparing them with == gives false even though both are empty.
      firstEmptyAttrs = new int[0];
      // All of its ids except 2130903249 also appear in attrs7f030040Of29, at slots 0, 1, 13, 26
      // and 28.
      attrs7f030040Of6 = new int[]{2130903104, 2130903111, 2130903249, 2130903519, 2130903971, 2130904111};
      attrs7f030182Of2 = new int[]{2130903426, 2130903562};
      attrs010100f2Of8 = new int[]{16842994, 2130903165, 2130903166, 2130903690, 2130903691, 2130903801, 2130903919, 2130903923};
      secondEmptyAttrs = new int[0];
      attrs01010119Of4 = new int[]{16843033, 2130903942, 2130904095, 2130904096};
      attrs01010142Of4 = new int[]{16843074, 2130904091, 2130904092, 2130904093};
      attrs01010034Of7 = new int[]{16842804, 16843117, 16843118, 16843119, 16843120, 16843666, 16843667};
      // Twenty-two ids in ascending order; the Of7 set built just above shares only its first id,
      // 16842804.
      attrs01010034Of22 = new int[]{16842804, 2130903098, 2130903099, 2130903100, 2130903101, 2130903102, 2130903385, 2130903386, 2130903387, 2130903388, 2130903390, 2130903391, 2130903392, 2130903393, 2130903408, 2130903460, 2130903491, 2130903500, 2130903603, 2130903681, 2130904012, 2130904067};
      // Holds 127 ids, beginning with 16842839 and 16842926 and ending with 2130904180; Index126
      // reads that last value.
      attrs01010057Of127 = new int[]{16842839, 16842926, 2130903042, 2130903043, 2130903044, 2130903045, 2130903046, 2130903047, 2130903048, 2130903049, 2130903050, 2130903051, 2130903052, 2130903053, 2130903054, 2130903056, 2130903057, 2130903058, 2130903059, 2130903060, 2130903061, 2130903062, 2130903063, 2130903064, 2130903065, 2130903066, 2130903067, 2130903068, 2130903069, 2130903070, 2130903071, 2130903072, 2130903073, 2130903074, 2130903078, 2130903079, 2130903080, 2130903081, 2130903082, 2130903097, 2130903140, 2130903158, 2130903159, 2130903160, 2130903161, 2130903162, 2130903168, 2130903169, 2130903196, 2130903206, 2130903262, 2130903263, 2130903264, 2130903266, 2130903267, 2130903268, 2130903269, 2130903286, 2130903288, 2130903299, 2130903327, 2130903369, 2130903370, 2130903371, 2130903375, 2130903380, 2130903397, 2130903398, 2130903401, 2130903402, 2130903403, 2130903532, 2130903550, 2130903686, 2130903687, 2130903688, 2130903689, 2130903692, 2130903693, 2130903694, 2130903695, 2130903696, 2130903697, 2130903698, 2130903699, 2130903700, 2130903831, 2130903832, 2130903833, 2130903853, 2130903855, 2130903869, 2130903872, 2130903873, 2130903874, 2130903897, 2130903898, 2130903899, 2130903900, 2130903934, 2130903935, 2130903978, 2130904035, 2130904037, 2130904038, 2130904039, 2130904041, 2130904042, 2130904043, 2130904044, 2130904055, 2130904056, 2130904113, 2130904114, 2130904116, 2130904117, 2130904151, 2130904171, 2130904172, 2130904173, 2130904174, 2130904175, 2130904176, 2130904177, 2130904178, 2130904179, 2130904180};
      attrs7f03002bOf1 = new int[]{2130903083};
      attrs01010108Of4 = new int[]{16843016, 2130903193, 2130903194, 2130903195};
      attrs01010107Of4 = new int[]{16843015, 2130903163, 2130903170, 2130903171};
      attrs7f030035Of8 = new int[]{2130903093, 2130903094, 2130903121, 2130903261, 2130903389, 2130903511, 2130903933, 2130904079};
      attrs010100afOf9 = new int[]{16842927, 16842948, 16843046, 16843047, 16843048, 2130903373, 2130903378, 2130903757, 2130903915};
      // Starts with 16842931, the only id in attrs010100b3Of1.
      attrs010100b3Of4 = new int[]{16842931, 16842996, 16842997, 16843137};
      attrs010102acOf2 = new int[]{16843436, 16843437};
      attrs0101000eOf6 = new int[]{16842766, 16842960, 16843156, 16843230, 16843231, 16843232};
      attrs01010002Of23 = new int[]{16842754, 16842766, 16842960, 16843014, 16843156, 16843230, 16843231, 16843233, 16843234, 16843235, 16843236, 16843237, 16843375, 2130903055, 2130903075, 2130903077, 2130903085, 2130903311, 2130903543, 2130903544, 2130903812, 2130903913, 2130904119};
      attrs010100aeOf9 = new int[]{16842926, 16843052, 16843053, 16843054, 16843055, 16843056, 16843057, 2130903859, 2130903961};
      attrs01010176Of3 = new int[]{16843126, 16843465, 2130903820};
      attrs7f03038eOf1 = new int[]{2130903950};
      attrs7f03030eOf2 = new int[]{2130903822, 2130903828};
      attrs010100daOf17 = new int[]{16842970, 16843039, 16843296, 16843364, 2130903242, 2130903302, 2130903364, 2130903514, 2130903545, 2130903605, 2130903866, 2130903867, 2130903895, 2130903896, 2130903966, 2130903975, 2130904157};
      attrs010100b2Of5 = new int[]{16842930, 16843126, 16843131, 16843362, 2130903854};
      // Holds fourteen ids; slot 2 holds 16843074, which is also the first id of attrs01010142Of4.
      attrs01010124Of14 = new int[]{16843044, 16843045, 16843074, 2130903918, 2130903936, 2130903976, 2130903977, 2130903979, 2130904085, 2130904086, 2130904087, 2130904125, 2130904132, 2130904133};
      attrs01010095Of16 = new int[]{16842901, 16842902, 16842903, 16842904, 16842906, 16842907, 16843105, 16843106, 16843107, 16843108, 16843692, 16844165, 2130903491, 2130903500, 2130904012, 2130904067};
      // Slots 5 to 10 hold the run 2130903312 to 2130903317, the same six ids that sit at slots 3
      // to 8 of attrs7f030040Of29.
      attrs010100afOf30 = new int[]{16842927, 16843072, 2130903164, 2130903250, 2130903251, 2130903312, 2130903313, 2130903314, 2130903315, 2130903316, 2130903317, 2130903701, 2130903703, 2130903748, 2130903758, 2130903802, 2130903803, 2130903854, 2130903967, 2130903969, 2130903970, 2130904097, 2130904101, 2130904102, 2130904103, 2130904104, 2130904105, 2130904106, 2130904109, 2130904110};
      // Slot 1, 16842970, is also slot 0 of attrs010100daOf17.
      attrs01010000Of5 = new int[]{16842752, 16842970, 2130903824, 2130903827, 2130904077};
      attrs010100d4Of3 = new int[]{16842964, 2130903113, 2130903114};
      // This is the last array assigned; once the static block ends, every field above holds its
      // value.
      attrs010100d0Of3 = new int[]{16842960, 16842994, 16842995};
   }
}
