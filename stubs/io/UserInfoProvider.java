// Stand-in for BidMachine's user info source for ad requests.
package io;

import model.Gender;

public interface UserInfoProvider {
    Integer getAge();

    Gender getGender();
}
