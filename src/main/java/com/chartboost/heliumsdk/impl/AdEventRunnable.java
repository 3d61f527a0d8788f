/*
 * Defers one call as a Runnable. The constructor stores four untyped arguments, a location string
 * and a selector. run() casts those arguments back to the types the chosen case expects and
 * forwards them to a static method. Case 0 forwards to SmaatoSdkRepository.l, while cases 1, 2 and
 * every other value forward to com.chartboost.sdk.impl.b.a with a ShowError, ClickError or
 * CacheError respectively.
 */
package com.chartboost.heliumsdk.impl;

import com.chartboost.sdk.ads.Ad;
import com.chartboost.sdk.callbacks.AdCallback;
import com.chartboost.sdk.events.CacheError;
import com.chartboost.sdk.events.ClickError;
import com.chartboost.sdk.events.ShowError;
import com.smaato.sdk.core.mvvm.repository.SmaatoSdkRepository;

import java.util.List;

public final class AdEventRunnable implements Runnable {
   public final Object target;
   public final Object receiver;
   public final Object detail;
   public final Object source;
   public final String location;
   /**
    * Selects the branch in run(). Any value other than 0, 1 or 2 falls to the default CacheError
    * branch.
    */
   public final int kindOfRunnable;

   /**
    * location is the third parameter here but is stored separately from the four Object slots, so
    * callers must keep this order.
    */
   public AdEventRunnable(Object target, Object receiver, String location, Object detail, Object source, int kindOfRunnable) {
      this.kindOfRunnable = kindOfRunnable;
      this.target = target;
      this.receiver = receiver;
      this.location = location;
      this.detail = detail;
      this.source = source;
   }

   @Override
   public final void run() {
      // The casts are checked only at run time. If kindOfRunnable and the stored argument types
      // disagree, run() throws ClassCastException rather than the constructor.
      switch (this.kindOfRunnable) {
      case 0: {
         SmaatoSdkRepository repository = (SmaatoSdkRepository) this.target;
         List list = (List) this.receiver;
         String first = (String) this.detail;
         String second = (String) this.source;
         // location goes in the third position, between the list and the two strings.
         SmaatoSdkRepository.l(repository, list, this.location, first, second);
         return;
      }
      case 1: {
         Ad ad = (Ad) this.target;
         AdCallback callback = (AdCallback) this.receiver;
         ShowError error = (ShowError) this.detail;
         com.chartboost.sdk.impl.b owner = (com.chartboost.sdk.impl.b) this.source;
         // The three Chartboost cases pass the same argument order and differ only in the error
         // type, which selects the matching overload of b.a.
         com.chartboost.sdk.impl.b.a(ad, callback, this.location, error, owner);
         return;
      }
      case 2: {
         Ad ad = (Ad) this.target;
         AdCallback callback = (AdCallback) this.receiver;
         ClickError error = (ClickError) this.detail;
         com.chartboost.sdk.impl.b owner = (com.chartboost.sdk.impl.b) this.source;
         com.chartboost.sdk.impl.b.a(ad, callback, this.location, error, owner);
         return;
      }
      default: {
         Ad ad = (Ad) this.target;
         AdCallback callback = (AdCallback) this.receiver;
         CacheError error = (CacheError) this.detail;
         com.chartboost.sdk.impl.b owner = (com.chartboost.sdk.impl.b) this.source;
         com.chartboost.sdk.impl.b.a(ad, callback, this.location, error, owner);
         return;
      }
      }
   }
}
