/*
 * Reads and writes a field by name through reflection, opening private access first.
 */
package com.pelrinex.bag.utils;

import java.lang.reflect.Field;

public class RfUtil {
  public static void setField(String name, Object target, Object value) throws Exception {
    field(name, target).set(target, value);
  }

  public static Object getField(String name, Object target) throws Exception {
    return field(name, target).get(target);
  }

  private static Field field(String name, Object target) throws Exception {
    // getDeclaredField searches only the target's own class, not its superclasses, so an inherited
    // field throws NoSuchFieldException.
    Field field = target.getClass().getDeclaredField(name);
    field.setAccessible(true);
    return field;
  }
}
