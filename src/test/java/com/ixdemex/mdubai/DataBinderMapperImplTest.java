/*
 * Checks that a layout from another package gets its generated binding class when inflated, and
 * that a view whose tag names a different layout from the id asked for is refused.
 */
package com.ixdemex.mdubai;

import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import ae.gov.belvatro.journeyflow.databinding.AccordionComponentBindingImpl;

import android.view.LayoutInflater;
import android.view.View;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The app's mapper binds by layout id and tag, through the mappers it names as dependencies. */
@RunWith(RobolectricTestRunner.class)
public class DataBinderMapperImplTest {

    @Test
    public void layoutOfADependencyMapperGetsItsBinding() {
        LayoutInflater inflater = LayoutInflater.from(RuntimeEnvironment.getApplication());
        // DataBindingUtil asks the root mapper, which loads the app's mapper by name and then its
        // dependency mappers, one of which knows this layout.
        ViewDataBinding binding = DataBindingUtil.inflate(inflater,
                ae.gov.belvatro.journeyflow.R.layout.accordion_component, null, false);

        assertTrue(binding instanceof AccordionComponentBindingImpl);
        // bind on the root returns the binding already stored on that view rather than making a
        // second one.
        assertSame(binding, DataBindingUtil.bind(binding.getRoot()));
    }

    @Test
    public void viewWhoseTagIsNotTheLayoutsIsRejected() {
        View view = new View(RuntimeEnvironment.getApplication());
        // The tag names announcement while the id asked for is activity_on_boarding, so the mapper
        // must throw for the mismatch.
        view.setTag("layout/announcement_0");

        assertThrows(IllegalArgumentException.class,
                () -> new DataBinderMapperImpl().getDataBinder(null, view, R.layout.activity_on_boarding));
    }
}
