/*
 * Builds and holds 39 SwitchingProvider objects, numbered 0 through 38, for one application
 * component and one SavedStateHandle. Each provider is made with the same host component, a
 * reference to this holder, and its own number, which is what tells the providers apart. The
 * constructor stores the component and the handle first, then fills the provider fields in
 * ascending order. Because `this` is handed out while the constructor is still running, any holder
 * field assigned later is still null at the moment an earlier provider is constructed. Nothing in
 * the holder changes after construction, since every field is final.
 */
package com.syrorel.shakeit.frontend;

import androidx.lifecycle.SavedStateHandle;

import dagger.hilt.internal.GeneratedComponent;

import producer.Producer;

/**
 * 각 공급자는 생성 시 받은 번호로 구분됩니다.
 */
public final class ProviderHolder implements GeneratedComponent, Producer {

	/**
	 * The application component passed in as `host`; every SwitchingProvider below gets this same
	 * instance.
	 */
	public final ApplicationComponent component;
	/**
	 * The SavedStateHandle passed in as `lifecycleOwner`, kept for the lifetime of this holder.
	 */
	public final SavedStateHandle handle;
	/**
	 * Provider number 0; the field suffix always equals the number given to the provider's
	 * constructor.
	 */
	public final SwitchingProvider component0;
	public final SwitchingProvider component1;
	public final SwitchingProvider component2;
	public final SwitchingProvider component3;
	public final SwitchingProvider component4;
	public final SwitchingProvider component5;
	public final SwitchingProvider component6;
	public final SwitchingProvider component7;
	public final SwitchingProvider component8;
	public final SwitchingProvider component9;
	public final SwitchingProvider component10;
	public final SwitchingProvider component11;
	public final SwitchingProvider component12;
	public final SwitchingProvider component13;
	public final SwitchingProvider component14;
	public final SwitchingProvider component15;
	public final SwitchingProvider component16;
	public final SwitchingProvider component17;
	public final SwitchingProvider component18;
	public final SwitchingProvider component19;
	public final SwitchingProvider component20;
	public final SwitchingProvider component21;
	public final SwitchingProvider component22;
	public final SwitchingProvider component23;
	public final SwitchingProvider component24;
	public final SwitchingProvider component25;
	public final SwitchingProvider component26;
	public final SwitchingProvider component27;
	public final SwitchingProvider component28;
	public final SwitchingProvider component29;
	public final SwitchingProvider component30;
	public final SwitchingProvider component31;
	public final SwitchingProvider component32;
	public final SwitchingProvider component33;
	public final SwitchingProvider component34;
	public final SwitchingProvider component35;
	public final SwitchingProvider component36;
	public final SwitchingProvider component37;
	public final SwitchingProvider component38;

	/**
	 * Stores the host and the handle first, then creates the providers in field order. The
	 * `singletonHolder` argument is not stored in any field here.
	 */
	public ProviderHolder(ApplicationComponent host, SingletonProviderHolder singletonHolder,
			SavedStateHandle lifecycleOwner) {
		this.component = host;
		this.handle = lifecycleOwner;
		// At this point component1 through component38 are still null, because they are assigned
		// on the lines below. For example, provider 5 is built while fields 6 to 38 are unset.
		component0 = new SwitchingProvider(host, this, 0);
		component1 = new SwitchingProvider(host, this, 1);
		component2 = new SwitchingProvider(host, this, 2);
		component3 = new SwitchingProvider(host, this, 3);
		component4 = new SwitchingProvider(host, this, 4);
		component5 = new SwitchingProvider(host, this, 5);
		component6 = new SwitchingProvider(host, this, 6);
		component7 = new SwitchingProvider(host, this, 7);
		component8 = new SwitchingProvider(host, this, 8);
		component9 = new SwitchingProvider(host, this, 9);
		component10 = new SwitchingProvider(host, this, 10);
		component11 = new SwitchingProvider(host, this, 11);
		component12 = new SwitchingProvider(host, this, 12);
		component13 = new SwitchingProvider(host, this, 13);
		component14 = new SwitchingProvider(host, this, 14);
		component15 = new SwitchingProvider(host, this, 15);
		component16 = new SwitchingProvider(host, this, 16);
		component17 = new SwitchingProvider(host, this, 17);
		component18 = new SwitchingProvider(host, this, 18);
		component19 = new SwitchingProvider(host, this, 19);
		component20 = new SwitchingProvider(host, this, 20);
		component21 = new SwitchingProvider(host, this, 21);
		component22 = new SwitchingProvider(host, this, 22);
		component23 = new SwitchingProvider(host, this, 23);
		component24 = new SwitchingProvider(host, this, 24);
		component25 = new SwitchingProvider(host, this, 25);
		component26 = new SwitchingProvider(host, this, 26);
		component27 = new SwitchingProvider(host, this, 27);
		component28 = new SwitchingProvider(host, this, 28);
		component29 = new SwitchingProvider(host, this, 29);
		component30 = new SwitchingProvider(host, this, 30);
		component31 = new SwitchingProvider(host, this, 31);
		component32 = new SwitchingProvider(host, this, 32);
		component33 = new SwitchingProvider(host, this, 33);
		component34 = new SwitchingProvider(host, this, 34);
		component35 = new SwitchingProvider(host, this, 35);
		component36 = new SwitchingProvider(host, this, 36);
		component37 = new SwitchingProvider(host, this, 37);
		// Last provider, number 38. That makes 39 providers in all, counting from 0.
		component38 = new SwitchingProvider(host, this, 38);
	}
}
