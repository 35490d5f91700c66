// Stand-in for the E4A JSON operations component (JSON操作), on org.json: objects are JSONObject/JSONArray;
// every member takes null and gives null, "" or 0 for what is missing.
package com.e4a.runtime.components.impl.android.JSONu64cdu4f5cu7c7bu5e93;

import com.e4a.runtime.components.ComponentContainer;
import com.e4a.runtime.components.impl.ComponentImpl;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import org.json.JSONTokener;

public class JSONu64cdu4f5cImpl extends ComponentImpl implements JSONu64cdu4f5c {
    public JSONu64cdu4f5cImpl(ComponentContainer container) {
        super(container);
    }

    /** The text's JSON object or array; null when it is neither. */
    @Override
    public Object 解析(String 文本) {
        if (文本 == null) {
            return null;
        }
        try {
            Object v = new JSONTokener(文本).nextValue();
            return v instanceof JSONObject || v instanceof JSONArray ? v : null;
        } catch (JSONException e) {
            return null;
        }
    }

    @Override
    public Object 取对象(Object 对象, String 名称) {
        return 对象 instanceof JSONObject ? ((JSONObject) 对象).optJSONObject(名称) : null;
    }

    @Override
    public Object 取数组(Object 对象, String 名称) {
        return 对象 instanceof JSONObject ? ((JSONObject) 对象).optJSONArray(名称) : null;
    }

    @Override
    public int 取数组内成员数(Object 数组) {
        return 数组 instanceof JSONArray ? ((JSONArray) 数组).length() : 0;
    }

    @Override
    public Object 取数组内对象(Object 数组, int 索引) {
        return 数组 instanceof JSONArray ? ((JSONArray) 数组).optJSONObject(索引) : null;
    }

    /** The member as text (numbers and nested values too); "" when missing or null. */
    @Override
    public String 取文本值(Object 对象, String 名称) {
        if (!(对象 instanceof JSONObject) || ((JSONObject) 对象).isNull(名称)) {
            return "";
        }
        return String.valueOf(((JSONObject) 对象).opt(名称));
    }
}
