/*
 * Gson adapter that writes and reads a CartLine by hand. Writing emits only the identifiers that
 * are set, then quantity. Reading builds a new CartLine and fills it through its setters, key by
 * key.
 */
package com.welrabex.orderexpress.network.serialization;

import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;
import com.welrabex.orderexpress.network.entity.order.CartLine;

import java.io.IOException;

/**
 * Gson adapter of a cart line: {"cin": 42605, "quantity": 2}, {"ndc": "12345678901", "quantity": 1}
 * or {"upc": "...", "quantity": 1}. Identifiers that are null or empty are left out; quantity is
 * always written. Reading accepts the CIN as a number or a string.
 */
public class CartLineAdapter extends TypeAdapter<CartLine> {

    @Override
    public void write(JsonWriter out, CartLine line) throws IOException {
        if (line == null) {
            out.nullValue();
            return;
        }
        out.beginObject();
        if (line.getCin() != null) {
            out.name("cin").value(line.getCin());
        }
        // Unlike cin, ndc and upc are also dropped when empty; a string of spaces still counts as
        // present.
        if (isPresent(line.getNdc())) {
            out.name("ndc").value(line.getNdc());
        }
        if (isPresent(line.getUpc())) {
            out.name("upc").value(line.getUpc());
        }
        out.name("quantity").value(line.getQuantity());
        out.endObject();
    }

    @Override
    public CartLine read(JsonReader in) throws IOException {
        if (in.peek() == JsonToken.NULL) {
            in.nextNull();
            return null;
        }
        CartLine line = new CartLine();
        in.beginObject();
        while (in.hasNext()) {
            String name = in.nextName();
            // JSON nulls are skipped, so the setter is never called and the CartLine keeps its
            // default. Calling nextLong on a null token would throw instead.
            if (in.peek() == JsonToken.NULL) {
                in.nextNull();
                continue;
            }
            switch (name) {
                case "cin":
                    // nextLong also reads a numeric string
                    line.setCin(in.nextLong());
                    break;
                case "ndc":
                    // nextString also accepts a number token, so "ndc": 12345678901 is read as the
                    // string "12345678901".
                    line.setNdc(in.nextString());
                    break;
                case "upc":
                    line.setUpc(in.nextString());
                    break;
                case "quantity":
                    // nextLong takes whole numbers only: 2.0 gives 2, while 1.5 throws
                    // NumberFormatException.
                    line.setQuantity(in.nextLong());
                    break;
                default:
                    // Unknown keys are skipped with their whole value, nested objects included.
                    in.skipValue();
                    break;
            }
        }
        in.endObject();
        return line;
    }

    private static boolean isPresent(String s) {
        return s != null && !s.isEmpty();
    }
}
