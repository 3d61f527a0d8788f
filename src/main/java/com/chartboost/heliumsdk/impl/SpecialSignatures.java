package com.chartboost.heliumsdk.impl;

import java.util.Map;
import java.util.Set;

/**
 * Built-in collection members whose parameters are generic in Kotlin but Object or erased
 * collections on the JVM.
 */
public final class SpecialSignatures {
    public static final Set<SymbolName> names = Set.of(new SymbolName("contains"), new SymbolName("remove"), new SymbolName("containsAll"), new SymbolName("removeAll"), new SymbolName("retainAll"), new SymbolName("indexOf"), new SymbolName("get"));

    /**
     * Members taking an erased collection.
     */
    public static final Set<String> erasedSignatures = Set.of("java/util/Collection.containsAll(Ljava/util/Collection;)Z", "java/util/Collection.removeAll(Ljava/util/Collection;)Z", "java/util/Collection.retainAll(Ljava/util/Collection;)Z");

    /**
     * Members taking an Object, by what they answer for the wrong type.
     */
    public static final Map<String, SignatureKind> signatureKinds = Map.of(
            "java/util/Collection.contains(Ljava/lang/Object;)Z", SignatureKind.RETURNS_FALSE,
            "java/util/Collection.remove(Ljava/lang/Object;)Z", SignatureKind.RETURNS_FALSE,
            "java/util/List.indexOf(Ljava/lang/Object;)I", SignatureKind.RETURNS_MINUS_ONE,
            "java/util/Map.get(Ljava/lang/Object;)Ljava/lang/Object;", SignatureKind.RETURNS_NULL);
}
