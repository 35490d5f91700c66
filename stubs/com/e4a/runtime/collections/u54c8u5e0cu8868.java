// Stand-in for the E4A runtime's hash table collection (哈希表): items by key, in the order added.
package com.e4a.runtime.collections;

import java.util.LinkedHashMap;
import java.util.Map;

public final class u54c8u5e0cu8868 {
    private final Map<Object, Object> 项目 = new LinkedHashMap<>();

    /** Adds the item, replacing one with the same key. */
    public void 添加项目(Object 键, Object 值) {
        项目.put(键, 值);
    }
}
