/*
 * Descriptor over a plain string that keeps a reference to the provider that created it; every
 * instance reports itself valid and its describe method returns null.
 */
package brideRel.placementMe.attributeAs.app.cache.descriptor;

class StringDescriptor extends Descriptor<String>{
	
	final DefaultDescriptorProvider provider ;
	
	StringDescriptor(DefaultDescriptorProvider provider, String value) {
		super(value);
		this.provider = provider ;
	}
	
	@Override
	public String describe() {
		return null ;
	}
	
	@Override
	public boolean isValid() {
		return true ;
	}
}
