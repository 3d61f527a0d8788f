/*
 * Tests the two cases of SecondLayerLambda: case 0 puts content, a header and a footer into a
 * UCSecondLayerView, and case 1 changes the language through LanguageController and
 * UsercentricsConsentController. Language changes read their result from the shared
 * ConsentDependencies' languageSettings. Each task handed to the executor is counted in runs,
 * while onSuccess and onFailure append to reports in order.
 */
package com.chartboost.heliumsdk.impl;

import static org.junit.Assert.*;

import com.usercentrics.sdk.ui.secondLayer.UCSecondLayerView;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.Executor;
import java.util.concurrent.RejectedExecutionException;

import kotlin.jvm.functions.Function1;
import org.junit.Test;

public class SecondLayerLambdaTest {
    private final List<Object> reports = new ArrayList<>();
    /**
     * Success adds "ok"; failure adds the throwable itself, so tests can check its type and
     * message.
     */
    private final Function1 onSuccess = unit -> reports.add("ok");
    private final Function1 onFailure = e -> reports.add(e);
    private ConsentDependencies deps;
    private int runs;

    /**
     * Wraps each code in a LanguageItem inside a ListHolder.
     */
    private static ListHolder codes(String... codes) {
        return new ListHolder(Arrays.stream(codes).map(LanguageItem::new).toList());
    }

    private SecondLayerLambda changer(Configuration config) {
        deps = new ConsentDependencies(new ConfigHolder(config));
        // The executor runs each task inline and counts it.
        return changer(r -> { runs++; r.run(); });
    }

    private SecondLayerLambda changer(Executor scope) {
        // Uses the deps set by the last config call.
        return new SecondLayerLambda(new LanguageController(new UsercentricsConsentController(deps, scope)), 1);
    }

    private String change(SecondLayerLambda changer, String language) {
        changer.invoke(language, onSuccess, onFailure);
        // Returns the selected language after the call, whether the change succeeded or not.
        return ((LanguageSettings) deps.languageSettings.getValue()).selectedLanguage;
    }

    @Test
    public void refreshesViewAndChangesLanguage() {
        UCSecondLayerView view = new UCSecondLayerView("theme");
        SecondLayerContent content = new SecondLayerContent();
        SecondLayerHeader header = new SecondLayerHeader();
        SecondLayerFooter footer = new SecondLayerFooter();
        new SecondLayerLambda(view, 0).invoke(content, header, footer);
        assertSame(content, view.content);
        assertSame(header, view.header.header);
        assertEquals("theme", view.header.theme);
        assertSame(footer, view.footer.footer);
        UCSecondLayerView other = new UCSecondLayerView("theme");
        // A null footer throws before anything is set, so the view's content stays null.
        assertThrows(NullPointerException.class, () -> new SecondLayerLambda(other, 0).invoke(content, header, null));
        assertNull(other.content);

        assertEquals("de", change(changer(new Configuration(new LanguageList(codes("en", "de")), null)), "de"));
        assertEquals(List.of("ok"), reports);
        // One change means one executor run.
        assertEquals(1, runs);
    }

    @Test
    public void sameLanguageAtOnceUnsupportedOrRefusedFails() {
        SecondLayerLambda changer = changer(new Configuration(new LanguageList(codes("en", "de")), new FallbackLanguages(codes("fr"))));
        change(changer, "en");
        // Changing to the language already selected succeeds at once, without running the executor
        // again.
        assertEquals("en", change(changer, "en"));
        assertEquals(List.of("ok", "ok"), reports);
        assertEquals(1, runs);
        // fr is only a fallback while a language list exists, so the change fails with a
        // ConfigException and en stays selected.
        assertEquals("en", change(changer, "fr"));
        assertTrue(((ConfigException) reports.get(2)).getMessage().startsWith("Cannot change the language to 'fr' as it"));
        // An executor that rejects the task reports the RejectedExecutionException, and en stays
        // selected in the shared deps.
        assertEquals("en", change(changer(r -> { throw new RejectedExecutionException(); }), "de"));
        assertTrue(reports.get(3) instanceof RejectedExecutionException);
        assertEquals(4, reports.size());
        assertEquals(1, runs);
    }

    @Test
    public void fallbackListOnlyWithoutLanguageList() {
        // Without a language list the fallback list decides, so fr is accepted.
        assertEquals("fr", change(changer(new Configuration(null, new FallbackLanguages(codes("fr")))), "fr"));
        // With neither list there is nothing to pick, so the language stays null and a
        // ConfigException is reported.
        assertNull(change(changer(new Configuration(null, null)), "fr"));
        assertEquals("ok", reports.get(0));
        assertTrue(reports.get(1) instanceof ConfigException);
    }
}
