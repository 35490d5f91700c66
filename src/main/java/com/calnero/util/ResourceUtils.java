/*
 * Looks up resource ids by name in the app's package, using a Context taken once at class load
 * from u4e0au4e0bu6587u64cdu4f5c.取全局上下文. Each name getter returns 0 while that context is null,
 * and getIdentifier also gives 0 for an unknown name. Styleable arrays are either read by
 * reflection from the package's R$styleable class or rebuilt from a given class's public fields
 * and cached.
 */
package com.calnero.util;

import android.content.Context;

import com.e4a.runtime.u4e0au4e0bu6587u64cdu4f5c;

import java.lang.reflect.Field;
import java.util.HashMap;
import java.util.Map;

public class ResourceUtils {

	private static Context sContext;

	/**
	 * The key is the class hash code followed by the name. For example, hash 12345 and "MyView"
	 * give "12345MyView". Each value is an int[].
	 */
	private final static Map<String, Object> ATTR_MAP = new HashMap<String, Object>();

	static {
		sContext = u4e0au4e0bu6587u64cdu4f5c.取全局上下文();
	}

	public static int getLayoutId(String name) {
		return sContext == null ? 0 : sContext.getResources().getIdentifier(name,
				"layout", sContext.getPackageName());
	}

	/**
	 * type is the resource type name used by the other getters, such as "layout" or "color".
	 */
	public static int getRsId(String type, String name) {
		return sContext == null ? 0 : sContext.getResources().getIdentifier(name,
				type, sContext.getPackageName());
	}

	public static int getStringId(String name) {
		return sContext == null ? 0 : sContext.getResources().getIdentifier(name,
				"string", sContext.getPackageName());
	}

	public static int getDrawableId(String name) {
		return sContext == null ? 0 :sContext.getResources().getIdentifier(name,
				"drawable", sContext.getPackageName());
	}

	public static int getStyleId(String name) {
		return sContext == null ? 0 :sContext.getResources().getIdentifier(name,
				"style", sContext.getPackageName());
	}

	public static int getId(String name) {
		return sContext == null ? 0 :sContext.getResources().getIdentifier(name, "id",
				sContext.getPackageName());
	}

	public static int getColorId(String name) {
		return sContext == null ? 0 :sContext.getResources().getIdentifier(name,
				"color", sContext.getPackageName());
	}

	public static int getDimenId(String name) {
		return sContext == null ? 0 :sContext.getResources().getIdentifier(name,
				"dimen", sContext.getPackageName());
	} 

	public static int getAnimId(String name) {
		return sContext == null ? 0 :sContext.getResources().getIdentifier(name,
				"anim", sContext.getPackageName());
	}

	/**
	 * Reads the static int[] field named styleableName from <package>.R$styleable. A null context,
	 * a missing class or field, or a failed cast all give null.
	 */
	public static final int[] getStyleableIntArray(String styleableName) {
        
        int[] intArray = null;
        try {
            intArray = (sContext == null ? null : (int[]) Class.forName(
                    sContext.getPackageName() + ".R$styleable").getDeclaredField(
                    styleableName).get(null));
        } catch (Throwable e) {
        }
        return intArray;
    }
	
	/**
	 * Rebuilds the styleable array from int fields named styleableName_attr, whose values are indexes.
	 * For example, MyView_color = 0 gives attrs[0] = the id of attr "color". The result is cached
	 * per class hash code and name.
	 */
	public static final int[] getStyleableIntArray(Class<?> clazz, String styleableName) {
		
		int[] attrs = (int[]) ATTR_MAP.get(clazz.hashCode()+styleableName);
		if (attrs == null) {
			try {
				Map<String, Integer> attrsMap = new HashMap<String, Integer>();
				Field[] fs = clazz.getFields();
				for (Field field : fs) {
					String fName = field.getName();
					// Only int fields count, and none of a longer styleable such as styleableName_Sub.
					boolean foreign = field.getType() != int.class;
					// For example, with styleableName "MyView" and an int[] field "MyView_Sub",
					// the field "MyView_Sub_color" is skipped, because "MyView_Sub" is longer than
					// "MyView".
					for (Field other : fs) {
						foreign |= other.getType() == int[].class && other.getName().length() > styleableName.length()
								&& fName.startsWith(other.getName() + "_");
					}
					if (!foreign && fName.startsWith(styleableName + "_")) {
						// Skips styleableName plus the underscore.
						String name = field.getName().substring(styleableName.length() + 1);
						// The field's value is used as the index into the result array.
						attrsMap.put(name, (Integer) field.get(null));
					}
				}
				
				// The length is the number of matched fields, so their indexes must run from 0 to
				// size minus 1. An index outside that range throws, and the exception is caught
				// below.
				attrs = new int[attrsMap.size()];
				for (String key : attrsMap.keySet()) {
					// An attr name that is not found stores 0 at its index.
					int attrId = sContext.getResources().getIdentifier(key, "attr",
							sContext.getPackageName());
					attrs[attrsMap.get(key)] = attrId;
				}
				ATTR_MAP.put(clazz.hashCode()+styleableName, attrs);
				
			} catch (Exception e) {
				// After a failure the partly filled array is returned but not cached, so the next
				// call builds it again.
				e.printStackTrace();
			}
		}
		
        return attrs;
    }

	/**
	 * Reads the named R$styleable field as an Integer index. A null context, a missing field, or
	 * an int[] field that fails the cast all give 0.
	 */
	public static final int getStyleableIntArrayIndex(String styleableName) {
        
        int index = 0;
        try {
            index = (sContext == null ? 0 : (Integer) Class.forName(
                    sContext.getPackageName() + ".R$styleable").getDeclaredField(
                    styleableName).get(null));
        } catch (Throwable e) {
        }
        return index;
    }
}
