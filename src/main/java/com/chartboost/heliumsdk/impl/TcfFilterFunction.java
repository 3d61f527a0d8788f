/*
 * A single Function1 class stands in for thirty one-argument functions. Each public static
 * instance fixes a caseId from 0 to 29, and invoke casts its argument to the type that case
 * expects and returns one boxed value. Cases 7 to 23 read fields from Usercentrics TCF purposes,
 * vendors, features, special features, special purposes and stacks. The other cases inspect type
 * and member descriptors: they check a classifier's name, read receiver or return types, look up
 * overridden members, count group members, or filter out constructors. Instances hold only their
 * final caseId, so the shared singletons are reused for every call.
 */
package com.chartboost.heliumsdk.impl;

import com.usercentrics.sdk.services.tcf.interfaces.TCFFeature;
import com.usercentrics.sdk.services.tcf.interfaces.TCFPurpose;
import com.usercentrics.sdk.services.tcf.interfaces.TCFSpecialFeature;
import com.usercentrics.sdk.services.tcf.interfaces.TCFSpecialPurpose;
import com.usercentrics.sdk.services.tcf.interfaces.TCFStack;
import com.usercentrics.sdk.services.tcf.interfaces.TCFVendor;

import java.util.List;

import kotlin.jvm.functions.Function1;

/**
 * Single-argument function whose behaviour is chosen by {@code caseId}; each static instance
 * selects one branch of {@link #invoke(Object)}.
 */
public final class TcfFilterFunction extends ArityLambda implements Function1 {
    /**
     * Every instance passes arity 1 to ArityLambda, matching invoke's single parameter. caseId
     * picks the switch branch, and 29 is handled by default.
     */
    public static final TcfFilterFunction ENABLED_PROVIDER_MATCHER = new TcfFilterFunction(1, 0);
    public static final TcfFilterFunction TYPE_GETTER = new TcfFilterFunction(1, 1);
    public static final TcfFilterFunction RETURN_TYPE_GETTER = new TcfFilterFunction(1, 2);
    public static final TcfFilterFunction IS_SPECIAL_TYPE_CHECK = new TcfFilterFunction(1, 3);
    public static final TcfFilterFunction SUPERCLASS_FILTER = new TcfFilterFunction(1, 4);
    public static final TcfFilterFunction OVERRIDABLE_CHECK = new TcfFilterFunction(1, 5);
    public static final TcfFilterFunction ALLOWED_PROVIDER_CHECK = new TcfFilterFunction(1, 6);
    public static final TcfFilterFunction PURPOSE_ID = new TcfFilterFunction(1, 7);
    public static final TcfFilterFunction PURPOSE_SHOW_CONSENT_TOGGLE = new TcfFilterFunction(1, 8);
    public static final TcfFilterFunction PURPOSE_SHOW_LI_TOGGLE = new TcfFilterFunction(1, 9);
    public static final TcfFilterFunction PURPOSE_CONSENT = new TcfFilterFunction(1, 10);
    public static final TcfFilterFunction PURPOSE_LI_CONSENT = new TcfFilterFunction(1, 11);
    public static final TcfFilterFunction VENDOR_ID = new TcfFilterFunction(1, 12);
    public static final TcfFilterFunction VENDOR_SHOW_CONSENT_TOGGLE = new TcfFilterFunction(1, 13);
    public static final TcfFilterFunction VENDOR_SHOW_LI_TOGGLE = new TcfFilterFunction(1, 14);
    public static final TcfFilterFunction VENDOR_CONSENT = new TcfFilterFunction(1, 15);
    public static final TcfFilterFunction VENDOR_LI_CONSENT = new TcfFilterFunction(1, 16);
    public static final TcfFilterFunction PURPOSE_NAME = new TcfFilterFunction(1, 17);
    public static final TcfFilterFunction FEATURE_NAME = new TcfFilterFunction(1, 18);
    public static final TcfFilterFunction SPECIAL_FEATURE_NAME = new TcfFilterFunction(1, 19);
    public static final TcfFilterFunction SPECIAL_PURPOSE_NAME = new TcfFilterFunction(1, 20);
    public static final TcfFilterFunction STACK_NAME = new TcfFilterFunction(1, 21);
    public static final TcfFilterFunction VENDOR_NAME = new TcfFilterFunction(1, 22);
    /**
     * Cases 22 and 23 produce identical results: both return a TCFVendor's name.
     */
    public static final TcfFilterFunction VENDOR_NAME_ALT = new TcfFilterFunction(1, 23);
    public static final TcfFilterFunction MEMBER_COUNT = new TcfFilterFunction(1, 24);
    public static final TcfFilterFunction IDENTITY_SELECTOR = new TcfFilterFunction(1, 25);
    public static final TcfFilterFunction IDENTITY_SELECTOR_FUNCTION = new TcfFilterFunction(1, 26);
    public static final TcfFilterFunction IDENTITY_SELECTOR_CLASS = new TcfFilterFunction(1, 27);
    public static final TcfFilterFunction NOT_SPECIAL_FILTER = new TcfFilterFunction(1, 28);
    public static final TcfFilterFunction TYPE_PARAMETERS_GETTER = new TcfFilterFunction(1, 29);
    public final int caseId;

    public TcfFilterFunction(int arity, int caseId) {
        super(arity);
        this.caseId = caseId;
    }

    @Override
    public final Object invoke(Object o) {
        // matched stays false unless case 6 sets it. Cases 0 and 5 also return it as their false
        // result.
        int caseId = this.caseId;
        boolean matched = false;
        switch (caseId) {
            case 0:
                {
                    // Case 0 yields true only when the classifier's short name equals
                    // NameConstants.checkedName's short name and its qualified name equals the
                    // full name; a null classifier yields false. Because && short-circuits, the
                    // qualified name is computed only after the short name matches.
                    ClassifierInfo classifier = ((ResolvedType) o).getTypeHead().getClassifier();
                    Boolean result;
                    if (classifier == null) {
                        result = Boolean.FALSE;
                    } else {
                        SymbolName name = classifier.getName();
                        QualifiedName expected = NameConstants.checkedName;
                        result = Checks.areEqual(name, expected.shortName()) && Checks.areEqual(DescriptorHelpers.qualifiedNameOf(classifier), expected) ? true : matched;
                    }
                    return result;
                }
            case 1:
                {
                    CallableInfo callable = (MemberInfo) o;
                    // Case 1 assumes the member has a receiver parameter; a null one throws
                    // NullPointerException on getType.
                    ReceiverParameter receiver = callable.getReceiverParameter();
                    return receiver.getType();
                }
            case 2:
                {
                    CallableInfo callable = (MemberInfo) o;
                    ValueType returnType = callable.getReturnType();
                    return returnType;
                }
            case 3:
                {
                    ResolvedType type = (ResolvedType) o;
                    // Case 3 yields false for a null argument, because instanceof is false for
                    // null.
                    return type instanceof SpecialType;
                }
            case 4:
                {
                    MemberInfo member = (MemberInfo) o;
                    // Case 4 returns the member's origin from DescriptorHelpers.originOf, passed
                    // through Results.wrap.
                    return Results.wrap(DescriptorHelpers.originOf(member));
                }
            case 5:
                {
                    MemberInfo member = (MemberInfo) o;
                    int revision = BuiltinNameRules.revision;
                    FunctionInfo function = (FunctionInfo) member;
                    // Case 5 is true only when the function passes MemberChecks.isCandidate and
                    // firstOverriddenMatching finds a non-null match using an IndexedLambda built
                    // from this function with the argument 8. Otherwise it returns false.
                    return MemberChecks.isCandidate(function) && DescriptorHelpers.firstOverriddenMatching(function, new IndexedLambda(function, 8)) != null ? true : matched;
                }
            case 6:
                {
                    MemberInfo member = (MemberInfo) o;
                    // Case 6 becomes true only when all four checks pass in order: candidate
                    // member, name in SpecialSignatures.names, an overridden member matching
                    // MemberFilters.SPECIAL_SIGNATURE, and a non-null computed signature for it.
                    if (MemberChecks.isCandidate(member)) {
                        int revision = BuiltinSignatureRules.revision;
                        if (SpecialSignatures.names.contains(member.getName())) {
                            MemberInfo overridden = DescriptorHelpers.firstOverriddenMatching(member, MemberFilters.SPECIAL_SIGNATURE);
                            if (overridden != null) {
                                String signature = SignatureHelpers.computeSignature(overridden);
                                if (signature != null) {
                                    if (!SpecialSignatures.erasedSignatures.contains(signature)) {
                                        SignatureKind kind = (SignatureKind) MapLookups.getValue(SpecialSignatures.signatureKinds, signature);
                                    }
                                    matched = true;
                                }
                            }
                        }
                    }
                    return matched;
                }
            case 7:
                {
                    // Cases 7 to 11 each read one field from a TCFPurpose: its id, whether the
                    // consent and legitimate-interest toggles are shown, and the consent and
                    // legitimate-interest states.
                    TCFPurpose purpose = (TCFPurpose) o;
                    return purpose.getId();
                }
            case 8:
                {
                    TCFPurpose purpose = (TCFPurpose) o;
                    return purpose.getShowConsentToggle();
                }
            case 9:
                {
                    TCFPurpose purpose = (TCFPurpose) o;
                    return purpose.getShowLegitimateInterestToggle();
                }
            case 10:
                {
                    TCFPurpose purpose = (TCFPurpose) o;
                    return purpose.getConsent();
                }
            case 11:
                {
                    TCFPurpose purpose = (TCFPurpose) o;
                    return purpose.getLegitimateInterestConsent();
                }
            case 12:
                {
                    // Cases 12 to 16 read the same five fields from a TCFVendor.
                    TCFVendor vendor = (TCFVendor) o;
                    return vendor.getId();
                }
            case 13:
                {
                    TCFVendor vendor = (TCFVendor) o;
                    return vendor.getShowConsentToggle();
                }
            case 14:
                {
                    TCFVendor vendor = (TCFVendor) o;
                    return vendor.getShowLegitimateInterestToggle();
                }
            case 15:
                {
                    TCFVendor vendor = (TCFVendor) o;
                    return vendor.getConsent();
                }
            case 16:
                {
                    TCFVendor vendor = (TCFVendor) o;
                    return vendor.getLegitimateInterestConsent();
                }
            case 17:
                {
                    // Cases 17 to 21 return the name of a purpose, feature, special feature,
                    // special purpose or stack.
                    TCFPurpose purpose = (TCFPurpose) o;
                    return purpose.getName();
                }
            case 18:
                {
                    TCFFeature feature = (TCFFeature) o;
                    return feature.getName();
                }
            case 19:
                {
                    TCFSpecialFeature feature = (TCFSpecialFeature) o;
                    return feature.getName();
                }
            case 20:
                {
                    TCFSpecialPurpose purpose = (TCFSpecialPurpose) o;
                    return purpose.getName();
                }
            case 21:
                {
                    TCFStack stack = (TCFStack) o;
                    return stack.getName();
                }
            case 22:
                {
                    TCFVendor vendor = (TCFVendor) o;
                    return vendor.getName();
                }
            case 23:
                {
                    TCFVendor vendor = (TCFVendor) o;
                    return vendor.getName();
                }
            case 24:
                {
                    MemberGroup group = (MemberGroup) o;
                    // Case 24 returns the size of the group's members collection, boxed as an
                    // Integer.
                    return group.members.size();
                }
            case 25:
                {
                    // Cases 25 to 27 return their argument unchanged. The cast only checks that it
                    // is a CallableInfo, FunctionInfo or PropertyInfo, and throws
                    // ClassCastException otherwise; null passes through.
                    CallableInfo callable = (CallableInfo) o;
                    return callable;
                }
            case 26:
                {
                    FunctionInfo function = (FunctionInfo) o;
                    return function;
                }
            case 27:
                {
                    PropertyInfo property = (PropertyInfo) o;
                    return property;
                }
            case 28:
                {
                    DeclarationInfo declaration = (DeclarationInfo) o;
                    // Case 28 keeps every declaration that is not a ConstructorInfo. A null
                    // argument also yields true, since instanceof is false for null.
                    return !(declaration instanceof ConstructorInfo);
                }
            default:
                {
                    // The default case (caseId 29) requires a CallableInfo and returns its type
                    // parameters passed through CollectionHelpers.toList.
                    DeclarationInfo declaration = (DeclarationInfo) o;
                    List typeParameters = ((CallableInfo) declaration).getTypeParameters();
                    return CollectionHelpers.toList((Iterable) typeParameters);
                }
        }
    }
}
