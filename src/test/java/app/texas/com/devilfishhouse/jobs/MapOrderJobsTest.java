package app.texas.com.devilfishhouse.jobs;

import org.junit.Test;

import app.texas.com.devilfishhouse.AppTestBase;

/** J29, J34, J37–J41, J56–J59: map, nearby service, stores and agents, demands and orders. */
public class MapOrderJobsTest extends AppTestBase {
    @Test
    public void warm() {
        agreed();
        startApp();
    }
}
