/*
 * A Wicket text field whose converter reads and writes dates only in the fixed yyyy-MM-dd pattern,
 * whatever the request locale.
 */
package org.sylavan.web.helper;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Locale;

import org.apache.wicket.markup.html.form.TextField;
import org.apache.wicket.model.IModel;
import org.apache.wicket.util.convert.IConverter;
import org.apache.wicket.util.convert.converters.DateConverter;

public class BjornDateTextField extends TextField {

  public BjornDateTextField(String id, IModel model, Class type) {
    super(id, model, type);
  }

  public BjornDateTextField(String id, IModel model) {
    super(id, model);
  }

  public BjornDateTextField(String id, Class type) {
    super(id, type);
  }

  public BjornDateTextField(String id) {
    super(id);
  }

  @Override
  public IConverter getConverter(Class aClass) {
    // A new converter and a new SimpleDateFormat are built on every call, so no formatter instance
    // is shared between requests. The class argument is ignored: the same date converter is
    // returned for any requested type.
    DateConverter converter = new DateConverter() {
      @Override
      public DateFormat getDateFormat(Locale locale) {
        return new SimpleDateFormat("yyyy-MM-dd");
      }
    };
    return converter;
  }

}
