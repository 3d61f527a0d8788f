/*
 * TcfFilterFunction(1, caseId) is one function object whose case number picks a getter or
 * predicate. Its inputs are member metadata (FunctionInfo, PropertyInfo, ConstructorInfo, resolved
 * types) and TCF purposes, vendors, features and stacks. The tests build small metadata graphs
 * with cls and fn and run each case on them. They check the returned value, or the
 * ClassCastException a case throws when given the wrong kind of object.
 */
package com.chartboost.heliumsdk.impl;

import static org.junit.Assert.*;

import com.usercentrics.sdk.services.tcf.interfaces.*;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;

public class TcfFilterFunctionTest {
    private static Object run(int caseId, Object o) {
        // Runs one case on o.
        return new TcfFilterFunction(1, caseId).invoke(o);
    }

    /**
     * Runs cases from to to, inclusive, and collects the results in order.
     */
    private static List<Object> run(int from, int to, Object o) {
        List<Object> got = new ArrayList<>();
        for (int c = from; c <= to; c++) {
            got.add(run(c, o));
        }
        return got;
    }

    private static ClassifierInfo cls(String pkg, String name) {
        // A classifier named name, declared in a package named pkg.
        return new ClassifierInfo(new SymbolName(name), new DeclarationInfo(new SymbolName(pkg), null));
    }

    private static FunctionInfo fn(DeclarationInfo in, String name, String desc, MemberInfo... over) {
        // A function with no return or special type and no type parameters, taking the given
        // overridden members and a JVM descriptor.
        return new FunctionInfo(new SymbolName(name), in, null, null, List.of(), List.of(over), desc);
    }

    @Test
    public void gettersAndIdentityCases() {
        ResolvedType type = () -> null;
        SpecialType special = () -> null;
        FunctionInfo origin = fn(cls("java.util", "List"), "get", "(I)Ljava/lang/Object;");
        FunctionInfo f = new FunctionInfo(new SymbolName("get"), cls("a", "B"), () -> type, special, List.of("T"), List.of(fn(origin.container, "get", "", origin)), "");
        // Cases 1 and 2 return the function's return type and special type; case 3 is false for a
        // plain ResolvedType and true for a SpecialType.
        assertEquals(Arrays.asList(type, special, false), Arrays.asList(run(1, f), run(2, f), run(3, type)));
        assertEquals(true, run(3, special));
        // Case 4 follows overrides to the root: f overrides a copy that overrides origin, so
        // origin comes back wrapped in Results.
        assertSame(origin, ((Results) run(4, f)).value);
        // Cases 7 to 11 return the purpose's constructor values after the name, in order: 7, true,
        // false, true, null.
        assertEquals(Arrays.asList(7, true, false, true, null), run(7, 11, new TCFPurpose(7, "p", true, false, true, null)));
        // Cases 12 to 16 do the same for a vendor.
        assertEquals(Arrays.asList(9, false, true, null, false), run(12, 16, new TCFVendor(9, "v", false, true, null, false)));
        // Cases 17 to 21 return the name of a purpose, a feature, a special feature, a special
        // purpose and a stack.
        assertEquals("p", run(17, new TCFPurpose(1, "p", true, true, null, null)));
        assertEquals("f", run(18, new TCFFeature("f")));
        assertEquals("sf", run(19, new TCFSpecialFeature("sf")));
        assertEquals("sp", run(20, new TCFSpecialPurpose("sp")));
        assertEquals("s", run(21, new TCFStack("s")));
        // Cases 22 and 23 both return the vendor's name.
        assertEquals(List.of("v", "v"), run(22, 23, new TCFVendor(1, "v", true, true, null, null)));
        // Case 24 counts the group's members.
        assertEquals(2, run(24, new MemberGroup(List.of(f, origin))));
        // Cases 25 and 26 return the function itself; case 27 returns a property itself, and case
        // 26 rejects a property with ClassCastException.
        assertEquals(List.of(f, f), run(25, 26, f));
        PropertyInfo p = new PropertyInfo(new SymbolName("size"), cls("a", "B"), null, null, List.of(), List.of(), "()I");
        assertSame(p, run(27, p));
        assertThrows(ClassCastException.class, () -> run(26, p));
    }

    @Test
    public void classifierNameCase() {
        // Case 0 is true only when the resolved type's classifier is Unit in package kotlin; a
        // wrong package, a wrong name or a null classifier gives false.
        assertEquals(true, run(0, (ResolvedType) () -> () -> cls("kotlin", "Unit")));
        assertEquals(false, run(0, (ResolvedType) () -> () -> cls("other", "Unit")));
        assertEquals(false, run(0, (ResolvedType) () -> () -> cls("kotlin", "Int")));
        assertEquals(false, run(0, (ResolvedType) () -> () -> null));
    }

    @Test
    public void renamedBuiltinCase() {
        FunctionInfo removeAt = fn(cls("java.util", "List"), "removeAt", "(I)Ljava/lang/Object;");
        FunctionInfo middle = fn(cls("java.util", "AbstractList"), "removeAt", "(I)Ljava/lang/Object;", removeAt);
        // Case 5 is true for removeAt in kotlin.collections overriding List.removeAt through
        // AbstractList. A different name, or the same override from a class in com.game, gives
        // false, and a property throws ClassCastException.
        assertEquals(true, run(5, fn(cls("kotlin.collections", "ArrayList"), "removeAt", "(I)Ljava/lang/Object;", middle)));
        assertEquals(false, run(5, fn(cls("java.util", "ArrayList"), "get", "(I)Ljava/lang/Object;", fn(cls("java.util", "List"), "get", "(I)Ljava/lang/Object;"))));
        assertEquals(false, run(5, fn(cls("com.game", "Items"), "removeAt", "(I)Ljava/lang/Object;", removeAt)));
        assertThrows(ClassCastException.class, () -> run(5, new PropertyInfo(new SymbolName("x"), cls("java.util", "List"), null, null, List.of(), List.of(), "()I")));
    }

    @Test
    public void specialSignatureCase() {
        ClassifierInfo list = cls("java.util", "ArrayList");
        ClassifierInfo collection = cls("java.util", "Collection");
        FunctionInfo contains = fn(collection, "contains", "(Ljava/lang/Object;)Z");
        FunctionInfo containsAll = fn(collection, "containsAll", "(Ljava/util/Collection;)Z");
        // Case 6 is true for contains and containsAll with these descriptors overriding
        // Collection's; another name, another descriptor or a class outside java.util gives false.
        assertEquals(true, run(6, fn(list, "contains", "(Ljava/lang/Object;)Z", contains)));
        assertEquals(true, run(6, fn(list, "containsAll", "(Ljava/util/Collection;)Z", containsAll)));
        assertEquals(false, run(6, fn(list, "has", "(Ljava/lang/Object;)Z", contains)));
        assertEquals(false, run(6, fn(list, "contains", "(I)Z", fn(collection, "contains", "(I)Z"))));
        assertEquals(false, run(6, fn(cls("com.game", "Bag"), "contains", "(Ljava/lang/Object;)Z", contains)));
    }

    @Test
    public void constructorAndTypeParameterCases() {
        FunctionInfo f = new FunctionInfo(new SymbolName("f"), cls("a", "B"), null, null, List.of("T", "U"), List.of(), "()V");
        ConstructorInfo c = new ConstructorInfo(new SymbolName("<init>"), cls("a", "B"));
        // Case 28 is true for a function with type parameters and false for a constructor; case 29
        // rejects a constructor with ClassCastException.
        assertEquals(true, run(28, f));
        assertEquals(false, run(28, c));
        // The shared getter returns the function's type parameter names as given.
        assertEquals(List.of("T", "U"), TcfFilterFunction.TYPE_PARAMETERS_GETTER.invoke(f));
        assertThrows(ClassCastException.class, () -> run(29, c));
    }
}
