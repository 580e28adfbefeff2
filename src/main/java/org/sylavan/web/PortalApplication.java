/*
 * Wicket application: mounts MainPage, RegisterPerson and Clean at readable paths, makes MainPage
 * the home page and sets up Spring injection in init.
 */
package org.sylavan.web;

import org.apache.wicket.injection.web.InjectorHolder;
import org.apache.wicket.protocol.http.WebApplication;
import org.apache.wicket.spring.injection.annot.SpringComponentInjector;

public class PortalApplication extends WebApplication
{

	public PortalApplication()
	{

		mountBookmarkablePage("/regtrans", MainPage.class);
		mountBookmarkablePage("/regperson", RegisterPerson.class);
		mountBookmarkablePage("/clean", Clean.class);

	}
	public Class<? extends BasePage> getHomePage()
	{
		return MainPage.class;
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see org.apache.wicket.protocol.http.WebApplication#init()
	 */
	@Override
	public void init()
	{
		super.init();
		
		//Inject Spring
		SpringComponentInjector injector = new SpringComponentInjector(this);
		// As an instantiation listener, the injector fills @SpringBean fields, such as BasePage's
		// economy, whenever a component is constructed. The next call injects the application
		// object itself.
		addComponentInstantiationListener(
			    injector); // Object will be injected at
			                   // instantiation time
			InjectorHolder.getInjector().inject(this);
		
		// Wicket's own tags are removed from the rendered HTML.
		getMarkupSettings().setStripWicketTags(true);
	}
    
    public String getConfigurationType() {
        // DEVELOPMENT whenever the wicket.development
        // system property is set at all.
        if (System.getProperty("wicket.development") != null) {
            return "development";
        }
        // Otherwise DEPLOYMENT
        return "deployment";
    }
}
