package com.sylevo.cp365.viewModel;

import java.util.ArrayList;
import java.util.List;

/**
 * The service items shown by the overseas-medical screen, read from raw/international.json.
 */
public class MGHospitalOutSideOceanViewModel {
    public List<MGService> services = new ArrayList<>();

    public static class MGService {
        public String iconName;
        public String title;
        public String message;
    }
}
