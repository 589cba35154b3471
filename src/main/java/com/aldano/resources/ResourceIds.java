/*
 * Holds four int resource ids as static final constants, each assigned once in the static
 * initializer below.
 */
package com.aldano.resources;

public abstract class ResourceIds {
   public static final int resId7f120005;
   public static final int resId7f120213;
   public static final int resId7f12021f;
   public static final int resId7f120220;

   static {
      resId7f120005 = 2131886085;
      resId7f120213 = 2131886611;
      resId7f12021f = 2131886623;
      resId7f120220 = 2131886624;
   }
}
