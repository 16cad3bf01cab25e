{"news":[
{"name":"SEA Games 28: Việt Nam hòa Thái Lan","link":"http://newsfeed.example/tin/sg28-hoa-thai-lan.html","img":"http://newsfeed.example/img/thumb.png"},
{"name":"SEA Games 28: Lịch thi đấu bán kết","link":"http://newsfeed.example/tin/sg28-ban-ket.html","img":"http://newsfeed.example/img/thumb.png"}
]}
