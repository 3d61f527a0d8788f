/*
 * Keeps a list of members, as given, in a public final field.
 */
package com.chartboost.heliumsdk.impl;

import java.util.List;

public final class MemberGroup {
    public final List members;

    public MemberGroup(List members) {
        this.members = members;
    }
}
