/*
 * Mutable pair of a code id and its usage count; the no-argument constructor starts with an empty
 * id and zero usages, and both setters accept any value.
 */
package com.aldano.model;

public final class SerialCode {
    private String id;
    private int usages;

    public SerialCode() {
        this("", 0);
    }

    public SerialCode(String id, int usages) {
        this.id = id;
        this.usages = usages;
    }

    public final String getId() {
        return id;
    }

    public final int getUsages() {
        return usages;
    }

    public final void setId(String id) {
        this.id = id;
    }

    public final void setUsages(int usages) {
        this.usages = usages;
    }
}
